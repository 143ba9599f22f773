/*
 * Provides a Find/Replace dialog that searches and edits the text of whichever internal frame the
 * owning mainForm reports as selected. The buttons route to searchText, replace and
 * replaceAllMatch. These read the search text, replacement text, direction and case options from
 * the controls, then choose a branch by testing the frame's class name against a fixed list of
 * suffixes. Each branch casts the frame and works through its cll component: it takes the caret or
 * selection as a starting point, finds the next match with indexOf or the previous one with
 * lastIndexOf, and selects or replaces it. The instance field lastPos is shared by these calls and
 * keeps its value between them. A frame whose class name matches none of the suffixes is left
 * untouched.
 */
import java.awt.GridBagConstraints;

import javax.swing.JDialog;

/**
 * A JDialog owned by a mainForm. It keeps that form so each action can ask it whether a frame is
 * open and which one is selected.
 */
public class searchText extends JDialog {

    /** Creates new form searchText */
    public searchText(mainForm parent, boolean modal ) {
        // The modal flag goes straight to JDialog, so a modal instance blocks input to the main
        // form while it is shown.
        super( parent, modal);
        initComponents();
	// Assigned only after initComponents has run. The layout code never reads myParent; only the
	// button handlers do, and they cannot fire before construction ends.
	myParent = parent;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Every control is created before any is configured or added, so later steps can refer to
        // any of them regardless of order.
        buttonGroup1 = new javax.swing.ButtonGroup();
        buttonGroup2 = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        searchTextField = new javax.swing.JTextField();
        replaceTextField = new javax.swing.JTextField();
        downCheckBox = new javax.swing.JCheckBox();
        upCheckBox = new javax.swing.JCheckBox();
        findButton = new javax.swing.JButton();
        replaceButton = new javax.swing.JButton();
        caseCheckBox = new javax.swing.JCheckBox();
        replaceAllButton = new javax.swing.JButton();
        jPanel3 = new javax.swing.JPanel();
        closeButton = new javax.swing.JButton();

        setTitle("Find");
        addWindowListener(new SearchTextClosure(this));

        // No component below sets gridy, so GridBagLayout puts each one in the first free row of
        // the columns it spans. Worked through in add order, this gives: labels in column 0 of
        // rows 0 and 1; text fields in columns 1 to 3 of rows 0 and 1; the downward, upward and
        // case boxes in columns 1, 2 and 3 of row 2; and the three action buttons in column 4 of
        // rows 0, 1 and 2.
        jPanel1.setLayout(new java.awt.GridBagLayout());

        // Style 0 is Font.PLAIN and the size is 11 points; every control in the dialog gets the
        // same font.
        jLabel1.setFont(new java.awt.Font("Default", 0, 11));
        jLabel1.setText("Search Text:");
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        // EAST anchoring right-aligns the label in its cell, so it sits against the field in
        // column 1.
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(jLabel1, gridBagConstraints1);

        jLabel11.setFont(new java.awt.Font("Default", 0, 11));
        jLabel11.setText("Replace with:");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(jLabel11, gridBagConstraints1);

        searchTextField.setFont(new java.awt.Font("Default", 0, 11));
        // The preferred width of 250 and gridwidth of 3 let the field span the columns used by the
        // downward, upward and case-sensitive boxes beneath it.
        // The minimum width keeps the field from collapsing where the fonts are wider than the
        // dialog was laid out for.
        searchTextField.setMinimumSize(new java.awt.Dimension(250, 19));
        searchTextField.setPreferredSize(new java.awt.Dimension(250, 19));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        // A gridwidth of 3 makes the field cover columns 1, 2 and 3. Because of this, the action
        // buttons added at gridx 4 land to its right rather than under it.
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(searchTextField, gridBagConstraints1);

        replaceTextField.setFont(new java.awt.Font("Default", 0, 11));
        replaceTextField.setMinimumSize(new java.awt.Dimension(250, 19));
        replaceTextField.setPreferredSize(new java.awt.Dimension(250, 19));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(replaceTextField, gridBagConstraints1);

        downCheckBox.setFont(new java.awt.Font("Default", 0, 11));
        // Downward is preselected, so the first Find Next scans forward from the caret unless the
        // user picks upward.
        downCheckBox.setSelected(true);
        downCheckBox.setText("downward");
        // Putting both boxes in one ButtonGroup means selecting one clears the other. Only
        // downCheckBox is ever read, so upward simply means that downward is not selected.
        buttonGroup1.add(downCheckBox);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(downCheckBox, gridBagConstraints1);

        upCheckBox.setFont(new java.awt.Font("Default", 0, 11));
        upCheckBox.setText("upward");
        buttonGroup1.add(upCheckBox);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(upCheckBox, gridBagConstraints1);

        findButton.setFont(new java.awt.Font("Default", 0, 11));
        findButton.setText("Find Next");
        // Each button handler only forwards to a named method, so the search logic can also be
        // called without going through the buttons.
        findButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                findButtonActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        // HORIZONTAL fill stretches each of the three buttons to the width of column 4. The column
        // takes the width of the widest button, so all three line up.
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(findButton, gridBagConstraints1);

        replaceButton.setFont(new java.awt.Font("Default", 0, 11));
        replaceButton.setText("Replace");
        replaceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                replaceButtonActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(replaceButton, gridBagConstraints1);

        caseCheckBox.setFont(new java.awt.Font("Default", 0, 11));
        // Case-sensitive starts on. When it is cleared, the search methods uppercase both the
        // search text and the slice being searched before comparing.
        caseCheckBox.setSelected(true);
        caseCheckBox.setText("case-sensitive");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(caseCheckBox, gridBagConstraints1);

        replaceAllButton.setFont(new java.awt.Font("Default", 0, 11));
        replaceAllButton.setText("Replace all");
        replaceAllButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                replaceAllButtonActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(replaceAllButton, gridBagConstraints1);

        // The control grid fills the CENTER of the content pane, and the Close row goes to SOUTH
        // below it.
        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        // Right-aligned FlowLayout keeps the Close button at the lower right corner, whatever the
        // dialog width.
        jPanel3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        closeButton.setFont(new java.awt.Font("Default", 0, 11));
        closeButton.setText("Close");
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        jPanel3.add(closeButton);

        getContentPane().add(jPanel3, java.awt.BorderLayout.SOUTH);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a fixed 475 by 185 dialog on the screen with integer division. For example, a
        // 1024 by 768 screen gives x = (1024-475)/2 = 274 and y = (768-185)/2 = 291.
        setBounds((screenSize.width-475)/2, (screenSize.height-185)/2, 475, 185);
    }//GEN-END:initComponents

    private void replaceAllButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_replaceAllButtonActionPerformed
	// Replace all goes to replaceAllMatch, which loops inside a single frame branch; it does not
	// go through the replaceAll method further down.
	replaceAllMatch();
    }//GEN-LAST:event_replaceAllButtonActionPerformed

    private void replaceButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_replaceButtonActionPerformed
	// Replaces whatever is currently selected in the frame. It does not check that the selection
	// equals the search text.
	replace();
    }//GEN-LAST:event_replaceButtonActionPerformed

    private void findButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_findButtonActionPerformed
	// The boolean result of searchText is discarded here; the user sees the outcome only as a new
	// selection or a moved caret.
	searchText();
    }//GEN-LAST:event_findButtonActionPerformed

    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_closeButtonActionPerformed
	// Hiding first and then disposing releases the dialog's native window resources, not just its
	// visibility.
	setVisible(false);
	dispose();
    }//GEN-LAST:event_closeButtonActionPerformed
    
    /** Closes the dialog */
    final void closeDialog(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog
	// The WindowEvent argument is ignored. The steps are the same as the Close button's: hide,
	// then dispose.
	setVisible(false);
	dispose();
    }//GEN-LAST:event_closeDialog
    
    public static void main(String args[]) {
    }
    /**
     * Start offset of the last match, or the offset a failed search began from. The search methods
     * set it again from the caret or selection before using it as an offset, so its value from an
     * earlier call affects only the length comparison at the start of each branch.
     */
    int lastPos = 0;
    /**
     * Finds the next (downward) or previous (upward) occurrence of the search text in the selected
     * frame and selects it. Returns true only when a match was found and selected.
     */
    public boolean searchText() {
	boolean rvalue = false;
	boolean down = downCheckBox.isSelected();
	boolean caseSense = caseCheckBox.isSelected();
	// Only a placeholder. Every class-name branch overwrites it with the frame's current text
	// before any use.
	String srcTxt = new String();
	String fromTxt;
	// Trimming means leading and trailing spaces are never searched for. A field holding only
	// spaces counts as empty, and the method returns false at once.
	String srchTxt = searchTextField.getText().trim();
	int newPos;
	int txtPos = 0;
	// With no search text or no open frame, nothing is touched and the result stays false.
	if ((srchTxt.length() > 0) && (myParent.hasOpenIF())) {
            // Class.toString yields "class " followed by the qualified name, so endsWith matches
            // on the simple name. The suffixes here do not end with one another, so the order of
            // the tests does not change which branch is chosen.
            String className = myParent.getSelectedFrame().getClass().toString();
	    if (className.endsWith("mvcWappDescriptorIF")) {
		mvcWappDescriptorIF frame = (mvcWappDescriptorIF) myParent.getSelectedFrame();
		int[] pos;
		srcTxt = frame.getText();
		if (srcTxt.length() > lastPos) {
		    txtPos++;
		}
		// Downward: the scan starts at the caret and runs to the end of the text.
		if (down) {
		    // Both the shared field and the local start are set from the caret. The caret offset
		    // must lie between 0 and the text length, or the substring call below throws
		    // StringIndexOutOfBoundsException.
		    lastPos = txtPos = frame.cll.getCaretTextPosition();
		    fromTxt = srcTxt.substring(txtPos);
		    if (!caseSense) {
			// Only copies are uppercased; srchTxt stays uppercased for the rest of the call, and
			// after that only its length is used.
			fromTxt = fromTxt.toUpperCase();
			srchTxt = srchTxt.toUpperCase();
		    }
		    // The index found is relative to the slice that starts at the caret, not to the whole
		    // text.
		    newPos = fromTxt.indexOf(srchTxt);
		    if (newPos < 0) {
			// No match: the caret is put back where the scan began and the method returns false.
			frame.cll.setCaretTextPosition(lastPos);
		    } else {
			// Converts the slice-relative hit to an absolute offset. For example, in "abcabc" with
			// the caret at 1, searching "bc" scans "bcabc", finds it at 0, and selects 1 to 3.
			lastPos = txtPos + newPos;
			frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			rvalue = true;
		    }
		} else {
		    // Upward: the scan covers the text before the current selection. getTextPosition
		    // supplies its two ends, in either order.
		    pos = frame.cll.getTextPosition();
		    // The smaller end is used, so a match that is already selected lies outside the slice
		    // and is not found again. Selection ends 5 and 3 give a start of 3.
		    lastPos = txtPos = (pos[0] < pos[1]) ? pos[0] : pos[1];
		    fromTxt = srcTxt.substring(0, txtPos);
		    if (!caseSense) {
			fromTxt = fromTxt.toUpperCase();
			srchTxt = srchTxt.toUpperCase();
		    }
		    // lastIndexOf on the prefix finds the closest match that ends at or before the start.
		    // With "abcabc" and a start of 3, the prefix "abc" puts "bc" at 1, and the selection
		    // becomes 1 to 3.
		    newPos = fromTxt.lastIndexOf(srchTxt);
		    if (newPos < 0) {
			frame.cll.setCaretTextPosition(lastPos);
		    } else {
			// The prefix begins at offset 0, so the hit is already an absolute offset and needs no
			// adjustment.
			lastPos = newPos;
			frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
		        rvalue = true;
		    }
		}
	    } else if (className.endsWith("mvcControllerSettingIF")) {
		// Same downward and upward scan as the branch above, for frames whose class name ends with
		// mvcControllerSettingIF.
		mvcControllerSettingIF frame = (mvcControllerSettingIF) myParent.getSelectedFrame();
		int[] pos;
		srcTxt = frame.getText();
		if (srcTxt.length() > lastPos) {
		    txtPos++;
		}
		if (down) {
		    // The downward start comes from the caret, as in the first branch.
		    lastPos = txtPos = frame.cll.getCaretTextPosition();
		    fromTxt = srcTxt.substring(txtPos);
		    if (!caseSense) {
			fromTxt = fromTxt.toUpperCase();
			srchTxt = srchTxt.toUpperCase();
		    }
		    newPos = fromTxt.indexOf(srchTxt);
		    if (newPos < 0) {
			frame.cll.setCaretTextPosition(lastPos);
		    } else {
			lastPos = txtPos + newPos;
			frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			rvalue = true;
		    }
		} else {
		    // The upward start is the lower end of the current selection.
		    pos = frame.cll.getTextPosition();
		    lastPos = txtPos = (pos[0] < pos[1]) ? pos[0] : pos[1];
		    fromTxt = srcTxt.substring(0, txtPos);
		    if (!caseSense) {
			fromTxt = fromTxt.toUpperCase();
			srchTxt = srchTxt.toUpperCase();
		    }
		    newPos = fromTxt.lastIndexOf(srchTxt);
		    if (newPos < 0) {
			frame.cll.setCaretTextPosition(lastPos);
		    } else {
			lastPos = newPos;
			frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
		        rvalue = true;
		    }
		}
	    } else if (className.endsWith("mvcDBConnectionPoolIF")) {
                // Same scan again, for mvcDBConnectionPoolIF frames; only the cast type changes.
                mvcDBConnectionPoolIF frame = (mvcDBConnectionPoolIF) myParent.getSelectedFrame();
                int[] pos;
                srcTxt = frame.getText();
		if (srcTxt.length() > lastPos) {
		    txtPos++;
		}
		if (down) {
		    lastPos = txtPos = frame.cll.getCaretTextPosition();
		    fromTxt = srcTxt.substring(txtPos);
		    if (!caseSense) {
			fromTxt = fromTxt.toUpperCase();
			srchTxt = srchTxt.toUpperCase();
		    }
		    newPos = fromTxt.indexOf(srchTxt);
		    if (newPos < 0) {
			frame.cll.setCaretTextPosition(lastPos);
		    } else {
			lastPos = txtPos + newPos;
			frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			rvalue = true;
		    }
		} else {
		    pos = frame.cll.getTextPosition();
		    lastPos = txtPos = (pos[0] < pos[1]) ? pos[0] : pos[1];
		    fromTxt = srcTxt.substring(0, txtPos);
		    if (!caseSense) {
			fromTxt = fromTxt.toUpperCase();
			srchTxt = srchTxt.toUpperCase();
		    }
		    newPos = fromTxt.lastIndexOf(srchTxt);
		    if (newPos < 0) {
			frame.cll.setCaretTextPosition(lastPos);
		    } else {
			lastPos = newPos;
			frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
		        rvalue = true;
		    }
		}
	    } else if (className.endsWith("sourceJSPEditorIF")) {
		// JSP editor frames use the same two-direction scan, with offsets taken from and applied
		// to the frame's cll.
		sourceJSPEditorIF frame = (sourceJSPEditorIF) myParent.getSelectedFrame();
		int[] pos;
		srcTxt = frame.getText();
		if (srcTxt.length() > lastPos) {
		    txtPos++;
		}
		if (down) {
		    lastPos = txtPos = frame.cll.getCaretTextPosition();
		    fromTxt = srcTxt.substring(txtPos);
		    if (!caseSense) {
			fromTxt = fromTxt.toUpperCase();
			srchTxt = srchTxt.toUpperCase();
		    }
		    newPos = fromTxt.indexOf(srchTxt);
		    if (newPos < 0) {
			frame.cll.setCaretTextPosition(lastPos);
		    } else {
			lastPos = txtPos + newPos;
			frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			rvalue = true;
		    }
		} else {
		    pos = frame.cll.getTextPosition();
		    // Taking the minimum makes the result independent of which way the user dragged the
		    // selection.
		    lastPos = txtPos = (pos[0] < pos[1]) ? pos[0] : pos[1];
		    fromTxt = srcTxt.substring(0, txtPos);
		    if (!caseSense) {
			fromTxt = fromTxt.toUpperCase();
			srchTxt = srchTxt.toUpperCase();
		    }
		    newPos = fromTxt.lastIndexOf(srchTxt);
		    if (newPos < 0) {
			frame.cll.setCaretTextPosition(lastPos);
		    } else {
			lastPos = newPos;
			frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
		        rvalue = true;
		    }
		}
	    } else if (className.endsWith("sourceJAVAEditorIF")) {
                // Java editor frames: same logic, again without any adjustment specific to this
                // type.
                sourceJAVAEditorIF frame = (sourceJAVAEditorIF) myParent.getSelectedFrame();
                int[] pos;
                srcTxt = frame.getText();
                if (srcTxt.length() > lastPos) {
                    txtPos++;
                }
                if (down) {
                    lastPos = txtPos = frame.cll.getCaretTextPosition();
                    fromTxt = srcTxt.substring(txtPos);
                    if (!caseSense) {
                        fromTxt = fromTxt.toUpperCase();
                        srchTxt = srchTxt.toUpperCase();
                    }
                    newPos = fromTxt.indexOf(srchTxt);
                    if (newPos < 0) {
                        frame.cll.setCaretTextPosition(lastPos);
                    } else {
                        lastPos = txtPos + newPos;
                        frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
                        rvalue = true;
                    }
                } else {
                    pos = frame.cll.getTextPosition();
                    lastPos = txtPos = (pos[0] < pos[1]) ? pos[0] : pos[1];
                    fromTxt = srcTxt.substring(0, txtPos);
                    if (!caseSense) {
                        fromTxt = fromTxt.toUpperCase();
                        srchTxt = srchTxt.toUpperCase();
                    }
                    newPos = fromTxt.lastIndexOf(srchTxt);
                    if (newPos < 0) {
                        frame.cll.setCaretTextPosition(lastPos);
                    } else {
                        lastPos = newPos;
                        frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
                        rvalue = true;
                    }
                }
            } else if (className.endsWith("sourceOtherEditorIF")) {
		// Catch-all source editor type; its text is searched in the same way as the others.
		sourceOtherEditorIF frame = (sourceOtherEditorIF) myParent.getSelectedFrame();
		int[] pos;
		srcTxt = frame.getText();
		if (srcTxt.length() > lastPos) {
		    txtPos++;
		}
		if (down) {
		    lastPos = txtPos = frame.cll.getCaretTextPosition();
		    fromTxt = srcTxt.substring(txtPos);
		    if (!caseSense) {
			fromTxt = fromTxt.toUpperCase();
			srchTxt = srchTxt.toUpperCase();
		    }
		    newPos = fromTxt.indexOf(srchTxt);
		    if (newPos < 0) {
			frame.cll.setCaretTextPosition(lastPos);
		    } else {
			lastPos = txtPos + newPos;
			frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			rvalue = true;
		    }
		} else {
		    pos = frame.cll.getTextPosition();
		    lastPos = txtPos = (pos[0] < pos[1]) ? pos[0] : pos[1];
		    fromTxt = srcTxt.substring(0, txtPos);
		    if (!caseSense) {
			fromTxt = fromTxt.toUpperCase();
			srchTxt = srchTxt.toUpperCase();
		    }
		    newPos = fromTxt.lastIndexOf(srchTxt);
		    if (newPos < 0) {
			frame.cll.setCaretTextPosition(lastPos);
		    } else {
			lastPos = newPos;
			frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
		        rvalue = true;
		    }
		}
	    } else if (className.endsWith("mvcAntBuilderIF")) {
		// mvcAntBuilderIF frames follow the identical scan.
		mvcAntBuilderIF frame = (mvcAntBuilderIF) myParent.getSelectedFrame();
		int[] pos;
		srcTxt = frame.getText();
		if (srcTxt.length() > lastPos) {
		    txtPos++;
		}
		if (down) {
		    lastPos = txtPos = frame.cll.getCaretTextPosition();
		    fromTxt = srcTxt.substring(txtPos);
		    if (!caseSense) {
			fromTxt = fromTxt.toUpperCase();
			srchTxt = srchTxt.toUpperCase();
		    }
		    newPos = fromTxt.indexOf(srchTxt);
		    if (newPos < 0) {
			frame.cll.setCaretTextPosition(lastPos);
		    } else {
			lastPos = txtPos + newPos;
			frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			rvalue = true;
		    }
		} else {
		    pos = frame.cll.getTextPosition();
		    lastPos = txtPos = (pos[0] < pos[1]) ? pos[0] : pos[1];
		    fromTxt = srcTxt.substring(0, txtPos);
		    if (!caseSense) {
			fromTxt = fromTxt.toUpperCase();
			srchTxt = srchTxt.toUpperCase();
		    }
		    newPos = fromTxt.lastIndexOf(srchTxt);
		    if (newPos < 0) {
			frame.cll.setCaretTextPosition(lastPos);
		    } else {
			lastPos = newPos;
			frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
		        rvalue = true;
		    }
		}
	    } else if (className.endsWith("sourceHTMLTemplateEditorIF")) {
                // The HTML template editor is tested before the plain HTML editor. Neither suffix
                // ends with the other, so either order selects the same branch.
                sourceHTMLTemplateEditorIF frame = (sourceHTMLTemplateEditorIF) myParent.getSelectedFrame();
                int[] pos;
                srcTxt = frame.getText();
		if (srcTxt.length() > lastPos) {
		    txtPos++;
		}
		if (down) {
		    lastPos = txtPos = frame.cll.getCaretTextPosition();
		    fromTxt = srcTxt.substring(txtPos);
		    if (!caseSense) {
			fromTxt = fromTxt.toUpperCase();
			srchTxt = srchTxt.toUpperCase();
		    }
		    newPos = fromTxt.indexOf(srchTxt);
		    if (newPos < 0) {
			frame.cll.setCaretTextPosition(lastPos);
		    } else {
			lastPos = txtPos + newPos;
			frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			rvalue = true;
		    }
		} else {
		    pos = frame.cll.getTextPosition();
		    lastPos = txtPos = (pos[0] < pos[1]) ? pos[0] : pos[1];
		    fromTxt = srcTxt.substring(0, txtPos);
		    if (!caseSense) {
			fromTxt = fromTxt.toUpperCase();
			srchTxt = srchTxt.toUpperCase();
		    }
		    newPos = fromTxt.lastIndexOf(srchTxt);
		    if (newPos < 0) {
			frame.cll.setCaretTextPosition(lastPos);
		    } else {
			lastPos = newPos;
			frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
		        rvalue = true;
		    }
		}
	    } else if (className.endsWith("sourceHTMLEditorIF")) {
		// Plain HTML editor frames, same scan.
		sourceHTMLEditorIF frame = (sourceHTMLEditorIF) myParent.getSelectedFrame();
		int[] pos;
		srcTxt = frame.getText();
		if (srcTxt.length() > lastPos) {
		    txtPos++;
		}
		if (down) {
		    lastPos = txtPos = frame.cll.getCaretTextPosition();
		    fromTxt = srcTxt.substring(txtPos);
		    if (!caseSense) {
			fromTxt = fromTxt.toUpperCase();
			srchTxt = srchTxt.toUpperCase();
		    }
		    newPos = fromTxt.indexOf(srchTxt);
		    if (newPos < 0) {
			frame.cll.setCaretTextPosition(lastPos);
		    } else {
			lastPos = txtPos + newPos;
			frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			rvalue = true;
		    }
		} else {
		    pos = frame.cll.getTextPosition();
		    lastPos = txtPos = (pos[0] < pos[1]) ? pos[0] : pos[1];
		    fromTxt = srcTxt.substring(0, txtPos);
		    if (!caseSense) {
			fromTxt = fromTxt.toUpperCase();
			srchTxt = srchTxt.toUpperCase();
		    }
		    newPos = fromTxt.lastIndexOf(srchTxt);
		    if (newPos < 0) {
			frame.cll.setCaretTextPosition(lastPos);
		    } else {
			lastPos = newPos;
			frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
		        rvalue = true;
		    }
		}
	    } else if (className.endsWith("sourceJWSEditorIF")) {
		// sourceJWSEditorIF frames, same scan.
		sourceJWSEditorIF frame = (sourceJWSEditorIF) myParent.getSelectedFrame();
		int[] pos;
		srcTxt = frame.getText();
		if (srcTxt.length() > lastPos) {
		    txtPos++;
		}
		if (down) {
		    lastPos = txtPos = frame.cll.getCaretTextPosition();
		    fromTxt = srcTxt.substring(txtPos);
		    if (!caseSense) {
			fromTxt = fromTxt.toUpperCase();
			srchTxt = srchTxt.toUpperCase();
		    }
		    newPos = fromTxt.indexOf(srchTxt);
		    if (newPos < 0) {
			frame.cll.setCaretTextPosition(lastPos);
		    } else {
			lastPos = txtPos + newPos;
			frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			rvalue = true;
		    }
		} else {
		    pos = frame.cll.getTextPosition();
		    lastPos = txtPos = (pos[0] < pos[1]) ? pos[0] : pos[1];
		    fromTxt = srcTxt.substring(0, txtPos);
		    if (!caseSense) {
			fromTxt = fromTxt.toUpperCase();
			srchTxt = srchTxt.toUpperCase();
		    }
		    newPos = fromTxt.lastIndexOf(srchTxt);
		    if (newPos < 0) {
			frame.cll.setCaretTextPosition(lastPos);
		    } else {
			lastPos = newPos;
			frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
		        rvalue = true;
		    }
		}
	    } else if (className.endsWith("sourceServerResourceFactoryIF")) {
		// Unlike the other branches, this one takes its text from frame.cll.getText(). The string
		// searched and the offsets applied therefore both come from the same cll component.
		sourceServerResourceFactoryIF frame = (sourceServerResourceFactoryIF) myParent.getSelectedFrame();
		int[] pos;
		srcTxt = frame.cll.getText();
		if (srcTxt.length() > lastPos) {
		    txtPos++;
		}
		if (down) {
		    lastPos = txtPos = frame.cll.getCaretTextPosition();
		    fromTxt = srcTxt.substring(txtPos);
		    if (!caseSense) {
			fromTxt = fromTxt.toUpperCase();
			srchTxt = srchTxt.toUpperCase();
		    }
		    newPos = fromTxt.indexOf(srchTxt);
		    if (newPos < 0) {
			frame.cll.setCaretTextPosition(lastPos);
		    } else {
			lastPos = txtPos + newPos;
			frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			rvalue = true;
		    }
		} else {
		    pos = frame.cll.getTextPosition();
		    lastPos = txtPos = (pos[0] < pos[1]) ? pos[0] : pos[1];
		    fromTxt = srcTxt.substring(0, txtPos);
		    if (!caseSense) {
			fromTxt = fromTxt.toUpperCase();
			srchTxt = srchTxt.toUpperCase();
		    }
		    newPos = fromTxt.lastIndexOf(srchTxt);
		    if (newPos < 0) {
			frame.cll.setCaretTextPosition(lastPos);
		    } else {
			lastPos = newPos;
			frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
		        rvalue = true;
		    }
		}
	    } else if (className.endsWith("mvcControllerIF")) {
		// mvcControllerIF frames. The controller-setting class name does not end with this suffix,
		// so it cannot land here.
		mvcControllerIF frame = (mvcControllerIF) myParent.getSelectedFrame();
		int[] pos;
		srcTxt = frame.getText();
		if (srcTxt.length() > lastPos) {
		    txtPos++;
		}
		if (down) {
		    lastPos = txtPos = frame.cll.getCaretTextPosition();
		    fromTxt = srcTxt.substring(txtPos);
		    if (!caseSense) {
			fromTxt = fromTxt.toUpperCase();
			srchTxt = srchTxt.toUpperCase();
		    }
		    newPos = fromTxt.indexOf(srchTxt);
		    if (newPos < 0) {
			frame.cll.setCaretTextPosition(lastPos);
		    } else {
			lastPos = txtPos + newPos;
			frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			rvalue = true;
		    }
		} else {
		    pos = frame.cll.getTextPosition();
		    lastPos = txtPos = (pos[0] < pos[1]) ? pos[0] : pos[1];
		    fromTxt = srcTxt.substring(0, txtPos);
		    if (!caseSense) {
			fromTxt = fromTxt.toUpperCase();
			srchTxt = srchTxt.toUpperCase();
		    }
		    newPos = fromTxt.lastIndexOf(srchTxt);
		    if (newPos < 0) {
			frame.cll.setCaretTextPosition(lastPos);
		    } else {
			lastPos = newPos;
			frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
		        rvalue = true;
		    }
		}
	    }
	}
	// True only if one of the branches found and selected a match; any path that matched nothing
	// returns false.
	return rvalue;
    }
    
    /**
     * Writes the replacement text over the current selection in the selected frame and leaves the
     * caret just after the inserted text.
     */
    public void replace() {
	// The replacement text is trimmed, and an empty result makes the method do nothing. This
	// method can therefore never replace a selection with nothing.
	String rplcTxt = replaceTextField.getText().trim();
	int[] pos;
	if ((rplcTxt.length() > 0) && (myParent.hasOpenIF())) {
            // Class-name dispatch as in searchText; the controller branch comes first here, but
            // the same suffix rule decides the branch.
            String className = myParent.getSelectedFrame().getClass().toString();
	    if (className.endsWith("mvcControllerIF")) {
		mvcControllerIF frame = (mvcControllerIF) myParent.getSelectedFrame();
		// getTextPosition yields the two selection ends, which may come in either order.
		pos = frame.cll.getTextPosition();
		// Equal ends mean there is no selection (only a caret), so nothing is replaced.
		if (pos[0] != pos[1]) {
		    if (pos[0] < pos[1]) {
			// setText receives the replacement with the start and end offsets. For selection ends
			// 10 and 15 and the replacement "abc", the span 10 to 15 is replaced and the caret
			// moves to 10 + 3 = 13.
			frame.cll.setText(rplcTxt, pos[0], pos[1]);
			frame.cll.setCaretTextPosition(pos[0] + rplcTxt.length());
		    } else if (pos[0] > pos[1]) {
			// Reversed ends are swapped so the lower offset is always passed first and the caret
			// is placed relative to the start of the span.
			frame.cll.setText(rplcTxt, pos[1], pos[0]);
			frame.cll.setCaretTextPosition(pos[1]  + rplcTxt.length());
		    }
		}
	    } else if (className.endsWith("mvcWappDescriptorIF")) {
		// Same selection replacement for mvcWappDescriptorIF frames.
		mvcWappDescriptorIF frame = (mvcWappDescriptorIF) myParent.getSelectedFrame();
		pos = frame.cll.getTextPosition();
		if (pos[0] != pos[1]) {
		    if (pos[0] < pos[1]) {
			frame.cll.setText(rplcTxt, pos[0], pos[1]);
			frame.cll.setCaretTextPosition(pos[0] + rplcTxt.length());
		    } else if (pos[0] > pos[1]) {
			frame.cll.setText(rplcTxt, pos[1], pos[0]);
			frame.cll.setCaretTextPosition(pos[1]  + rplcTxt.length());
		    }
		}
	    } else if (className.endsWith("mvcControllerSettingIF")) {
		// Same selection replacement for mvcControllerSettingIF frames.
		mvcControllerSettingIF frame = (mvcControllerSettingIF) myParent.getSelectedFrame();
		pos = frame.cll.getTextPosition();
		if (pos[0] != pos[1]) {
		    if (pos[0] < pos[1]) {
			frame.cll.setText(rplcTxt, pos[0], pos[1]);
			frame.cll.setCaretTextPosition(pos[0] + rplcTxt.length());
		    } else if (pos[0] > pos[1]) {
			frame.cll.setText(rplcTxt, pos[1], pos[0]);
			frame.cll.setCaretTextPosition(pos[1]  + rplcTxt.length());
		    }
		}
	    } else if (className.endsWith("mvcDBConnectionPoolIF")) {
                // Database connection pool frames get the identical treatment.
                mvcDBConnectionPoolIF frame = (mvcDBConnectionPoolIF) myParent.getSelectedFrame();
                pos = frame.cll.getTextPosition();
                if (pos[0] != pos[1]) {
                    if (pos[0] < pos[1]) {
                        frame.cll.setText(rplcTxt, pos[0], pos[1]);
                        frame.cll.setCaretTextPosition(pos[0] + rplcTxt.length());
                    } else if (pos[0] > pos[1]) {
                        frame.cll.setText(rplcTxt, pos[1], pos[0]);
                        frame.cll.setCaretTextPosition(pos[1]  + rplcTxt.length());
                    }
                }
            } else if (className.endsWith("sourceJSPEditorIF")) {
                // JSP editor frames, same replacement steps.
                sourceJSPEditorIF frame = (sourceJSPEditorIF) myParent.getSelectedFrame();
                pos = frame.cll.getTextPosition();
                if (pos[0] != pos[1]) {
		    if (pos[0] < pos[1]) {
			frame.cll.setText(rplcTxt, pos[0], pos[1]);
			frame.cll.setCaretTextPosition(pos[0] + rplcTxt.length());
		    } else if (pos[0] > pos[1]) {
			frame.cll.setText(rplcTxt, pos[1], pos[0]);
			frame.cll.setCaretTextPosition(pos[1]  + rplcTxt.length());
		    }
		}
	    } else if (className.endsWith("sourceJAVAEditorIF")) {
                // Java editor frames, same replacement steps.
                sourceJAVAEditorIF frame = (sourceJAVAEditorIF) myParent.getSelectedFrame();
                pos = frame.cll.getTextPosition();
                if (pos[0] != pos[1]) {
                    if (pos[0] < pos[1]) {
                        frame.cll.setText(rplcTxt, pos[0], pos[1]);
                        frame.cll.setCaretTextPosition(pos[0] + rplcTxt.length());
                    } else if (pos[0] > pos[1]) {
                        frame.cll.setText(rplcTxt, pos[1], pos[0]);
                        frame.cll.setCaretTextPosition(pos[1]  + rplcTxt.length());
                    }
                }
            } else if (className.endsWith("sourceHTMLEditorIF")) {
		// HTML editor frames, same replacement steps.
		sourceHTMLEditorIF frame = (sourceHTMLEditorIF) myParent.getSelectedFrame();
		pos = frame.cll.getTextPosition();
		if (pos[0] != pos[1]) {
		    if (pos[0] < pos[1]) {
			frame.cll.setText(rplcTxt, pos[0], pos[1]);
			frame.cll.setCaretTextPosition(pos[0] + rplcTxt.length());
		    } else if (pos[0] > pos[1]) {
			frame.cll.setText(rplcTxt, pos[1], pos[0]);
			frame.cll.setCaretTextPosition(pos[1]  + rplcTxt.length());
		    }
		}
	    } else if (className.endsWith("sourceOtherEditorIF")) {
		// Other-source editor frames, same replacement steps.
		sourceOtherEditorIF frame = (sourceOtherEditorIF) myParent.getSelectedFrame();
		pos = frame.cll.getTextPosition();
		if (pos[0] != pos[1]) {
		    if (pos[0] < pos[1]) {
			frame.cll.setText(rplcTxt, pos[0], pos[1]);
			frame.cll.setCaretTextPosition(pos[0] + rplcTxt.length());
		    } else if (pos[0] > pos[1]) {
			frame.cll.setText(rplcTxt, pos[1], pos[0]);
			frame.cll.setCaretTextPosition(pos[1]  + rplcTxt.length());
		    }
		}
	    } else if (className.endsWith("mvcAntBuilderIF")) {
		// Ant builder frames, same replacement steps.
		mvcAntBuilderIF frame = (mvcAntBuilderIF) myParent.getSelectedFrame();
		pos = frame.cll.getTextPosition();
		if (pos[0] != pos[1]) {
		    if (pos[0] < pos[1]) {
			frame.cll.setText(rplcTxt, pos[0], pos[1]);
			frame.cll.setCaretTextPosition(pos[0] + rplcTxt.length());
		    } else if (pos[0] > pos[1]) {
			frame.cll.setText(rplcTxt, pos[1], pos[0]);
			frame.cll.setCaretTextPosition(pos[1]  + rplcTxt.length());
		    }
		}
	    } else if (className.endsWith("sourceHTMLTemplateEditorIF")) {
		// HTML template editor frames, same replacement steps.
		sourceHTMLTemplateEditorIF frame = (sourceHTMLTemplateEditorIF) myParent.getSelectedFrame();
		pos = frame.cll.getTextPosition();
		if (pos[0] != pos[1]) {
		    if (pos[0] < pos[1]) {
			frame.cll.setText(rplcTxt, pos[0], pos[1]);
			frame.cll.setCaretTextPosition(pos[0] + rplcTxt.length());
		    } else if (pos[0] > pos[1]) {
			frame.cll.setText(rplcTxt, pos[1], pos[0]);
			frame.cll.setCaretTextPosition(pos[1]  + rplcTxt.length());
		    }
		}
	    } else if (className.endsWith("sourceJWSEditorIF")) {
		// sourceJWSEditorIF frames, same replacement steps.
		sourceJWSEditorIF frame = (sourceJWSEditorIF) myParent.getSelectedFrame();
		pos = frame.cll.getTextPosition();
		if (pos[0] != pos[1]) {
		    if (pos[0] < pos[1]) {
			frame.cll.setText(rplcTxt, pos[0], pos[1]);
			frame.cll.setCaretTextPosition(pos[0] + rplcTxt.length());
		    } else if (pos[0] > pos[1]) {
			frame.cll.setText(rplcTxt, pos[1], pos[0]);
			frame.cll.setCaretTextPosition(pos[1]  + rplcTxt.length());
		    }
		}
	    } else if (className.endsWith("sourceServerResourceFactoryIF")) {
		// Here, as in the other branches, the replacement goes through cll.setText; this branch
		// does not change how text is read.
		sourceServerResourceFactoryIF frame = (sourceServerResourceFactoryIF) myParent.getSelectedFrame();
		pos = frame.cll.getTextPosition();
		if (pos[0] != pos[1]) {
		    if (pos[0] < pos[1]) {
			frame.cll.setText(rplcTxt, pos[0], pos[1]);
			frame.cll.setCaretTextPosition(pos[0] + rplcTxt.length());
		    } else if (pos[0] > pos[1]) {
			frame.cll.setText(rplcTxt, pos[1], pos[0]);
			frame.cll.setCaretTextPosition(pos[1]  + rplcTxt.length());
		    }
		}
	    }
	}
    }
    
    /**
     * Repeats find-then-replace through the two single-step methods until searchText reports no
     * further match. Each replace acts on the selection that the preceding searchText made.
     */
    public void replaceAll() {
	// searchText reads the dialog's direction and case controls afresh on each pass, so the whole
	// run follows the current settings.
	while (searchText()) {
	    replace();
	}
    }
    
    /**
     * Replaces every match from the caret onward in the chosen direction, one at a time, in the
     * selected frame. The return value is false after a loop has run to its end, and stays true
     * when no loop ran at all: that happens for an empty search, no open frame, or an unmatched
     * class.
     */
    public boolean replaceAllMatch() {
	// Starts true so the loop in the chosen branch runs at least once. It becomes false only when
	// a scan finds no match.
	boolean rvalue = true;
	boolean down = downCheckBox.isSelected();
	boolean caseSense = caseCheckBox.isSelected();
	String srcTxt = new String();
	String fromTxt;
	String srchTxt = searchTextField.getText().trim();
	int newPos;
	int txtPos = 0;
	// Unlike replace, an empty replacement is not rejected here; it is passed to replaceSelection
	// as it is.
	String rplcTxt = replaceTextField.getText().trim();
	// Same guard as searchText. Without search text or an open frame no loop runs and the method
	// returns true.
	if ((srchTxt.length() > 0) && (myParent.hasOpenIF())) {
            // Chooses one branch by class-name suffix; the chosen branch then keeps looping on
            // that same frame.
            String className = myParent.getSelectedFrame().getClass().toString();
	    if (className.endsWith("mvcControllerIF")) {
		mvcControllerIF frame = (mvcControllerIF) myParent.getSelectedFrame();
		int[] pos;
		// Each pass finds one match, replaces it, and goes round again. The loop ends on the first
		// pass that finds nothing.
		while (rvalue) {
		    // The text is read again on every pass, because the previous replacement shifted every
		    // offset after it.
		    srcTxt = frame.getText();
		    if (srcTxt.length() > lastPos) {
			txtPos++;
		    }
		    if (down) {
			// The downward start is taken fresh from the caret on each pass, as it stands after
			// the previous replacement.
			lastPos = txtPos = frame.cll.getCaretTextPosition();
			fromTxt = srcTxt.substring(txtPos);
			if (!caseSense) {
			    fromTxt = fromTxt.toUpperCase();
			    srchTxt = srchTxt.toUpperCase();
			}
			// The hit is relative to the caret slice; it is made absolute below, exactly as in
			// searchText.
			newPos = fromTxt.indexOf(srchTxt);
			if (newPos < 0) {
			    frame.cll.setCaretTextPosition(lastPos);
			    // The only exit from the loop. The caret is left where the last unsuccessful scan
			    // began.
			    rvalue = false;
			} else {
			    lastPos = txtPos + newPos;
			    frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			    // The match is selected first so that replaceSelection swaps exactly the matched
			    // span for the replacement.
			    frame.cll.replaceSelection(rplcTxt);
			    rvalue = true;
			}
		    } else {
			// Upward passes use the lower selection end. After each replacement, the caret reset
			// below gives the next pass its start.
			pos = frame.cll.getTextPosition();
			lastPos = txtPos = (pos[0] < pos[1]) ? pos[0] : pos[1];
			fromTxt = srcTxt.substring(0, txtPos);
			if (!caseSense) {
			    fromTxt = fromTxt.toUpperCase();
			    srchTxt = srchTxt.toUpperCase();
			}
			// Only text before the start is searched, so matches are replaced from the start point
			// back towards the beginning of the text.
			newPos = fromTxt.lastIndexOf(srchTxt);
			if (newPos < 0) {
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = false;
			} else {
			    lastPos = newPos;
			    frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			    frame.cll.replaceSelection(rplcTxt);
			    // The caret goes back to the start of the replacement, so the next pass never finds
			    // a match inside the text just inserted.
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = true;
			}
		    }
		}
	    } else if (className.endsWith("mvcWappDescriptorIF")) {
		// Same replace-all loop for mvcWappDescriptorIF frames.
		mvcWappDescriptorIF frame = (mvcWappDescriptorIF) myParent.getSelectedFrame();
		int[] pos;
		while (rvalue) {
		    srcTxt = frame.getText();
		    if (srcTxt.length() > lastPos) {
			txtPos++;
		    }
		    if (down) {
			// Each downward pass starts from the caret as it stands after the last
			// replaceSelection.
			lastPos = txtPos = frame.cll.getCaretTextPosition();
			fromTxt = srcTxt.substring(txtPos);
			if (!caseSense) {
			    fromTxt = fromTxt.toUpperCase();
			    srchTxt = srchTxt.toUpperCase();
			}
			newPos = fromTxt.indexOf(srchTxt);
			if (newPos < 0) {
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = false;
			} else {
			    lastPos = txtPos + newPos;
			    frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			    frame.cll.replaceSelection(rplcTxt);
			    rvalue = true;
			}
		    } else {
			pos = frame.cll.getTextPosition();
			lastPos = txtPos = (pos[0] < pos[1]) ? pos[0] : pos[1];
			fromTxt = srcTxt.substring(0, txtPos);
			if (!caseSense) {
			    fromTxt = fromTxt.toUpperCase();
			    srchTxt = srchTxt.toUpperCase();
			}
			newPos = fromTxt.lastIndexOf(srchTxt);
			if (newPos < 0) {
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = false;
			} else {
			    lastPos = newPos;
			    frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			    frame.cll.replaceSelection(rplcTxt);
			    // Moves the caret back to the start of the replacement, as in the controller
			    // branch, so the next upward scan begins there.
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = true;
			}
		    }
		}
	    } else if (className.endsWith("mvcControllerSettingIF")) {
		// Same replace-all loop for mvcControllerSettingIF frames.
		mvcControllerSettingIF frame = (mvcControllerSettingIF) myParent.getSelectedFrame();
		int[] pos;
		while (rvalue) {
		    srcTxt = frame.getText();
		    if (srcTxt.length() > lastPos) {
			txtPos++;
		    }
		    if (down) {
			lastPos = txtPos = frame.cll.getCaretTextPosition();
			fromTxt = srcTxt.substring(txtPos);
			if (!caseSense) {
			    fromTxt = fromTxt.toUpperCase();
			    srchTxt = srchTxt.toUpperCase();
			}
			newPos = fromTxt.indexOf(srchTxt);
			if (newPos < 0) {
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = false;
			} else {
			    lastPos = txtPos + newPos;
			    frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			    frame.cll.replaceSelection(rplcTxt);
			    rvalue = true;
			}
		    } else {
			pos = frame.cll.getTextPosition();
			lastPos = txtPos = (pos[0] < pos[1]) ? pos[0] : pos[1];
			fromTxt = srcTxt.substring(0, txtPos);
			if (!caseSense) {
			    fromTxt = fromTxt.toUpperCase();
			    srchTxt = srchTxt.toUpperCase();
			}
			newPos = fromTxt.lastIndexOf(srchTxt);
			if (newPos < 0) {
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = false;
			} else {
			    lastPos = newPos;
			    frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			    frame.cll.replaceSelection(rplcTxt);
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = true;
			}
		    }
		}
	    } else if (className.endsWith("mvcDBConnectionPoolIF")) {
                // Database connection pool frames use the identical loop.
                mvcDBConnectionPoolIF frame = (mvcDBConnectionPoolIF) myParent.getSelectedFrame();
                int[] pos;
                while (rvalue) {
                    srcTxt = frame.getText();
		    if (srcTxt.length() > lastPos) {
			txtPos++;
		    }
		    if (down) {
			lastPos = txtPos = frame.cll.getCaretTextPosition();
			fromTxt = srcTxt.substring(txtPos);
			if (!caseSense) {
			    fromTxt = fromTxt.toUpperCase();
			    srchTxt = srchTxt.toUpperCase();
			}
			newPos = fromTxt.indexOf(srchTxt);
			if (newPos < 0) {
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = false;
			} else {
			    lastPos = txtPos + newPos;
			    frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			    frame.cll.replaceSelection(rplcTxt);
			    rvalue = true;
			}
		    } else {
			pos = frame.cll.getTextPosition();
			lastPos = txtPos = (pos[0] < pos[1]) ? pos[0] : pos[1];
			fromTxt = srcTxt.substring(0, txtPos);
			if (!caseSense) {
			    fromTxt = fromTxt.toUpperCase();
			    srchTxt = srchTxt.toUpperCase();
			}
			newPos = fromTxt.lastIndexOf(srchTxt);
			if (newPos < 0) {
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = false;
			} else {
			    lastPos = newPos;
			    frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			    frame.cll.replaceSelection(rplcTxt);
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = true;
			}
		    }
		}
	    } else if (className.endsWith("sourceOtherEditorIF")) {
		// Other-source editor frames, same replace-all loop.
		sourceOtherEditorIF frame = (sourceOtherEditorIF) myParent.getSelectedFrame();
		int[] pos;
		while (rvalue) {
		    srcTxt = frame.getText();
		    if (srcTxt.length() > lastPos) {
			txtPos++;
		    }
		    if (down) {
			lastPos = txtPos = frame.cll.getCaretTextPosition();
			fromTxt = srcTxt.substring(txtPos);
			if (!caseSense) {
			    fromTxt = fromTxt.toUpperCase();
			    srchTxt = srchTxt.toUpperCase();
			}
			newPos = fromTxt.indexOf(srchTxt);
			if (newPos < 0) {
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = false;
			} else {
			    lastPos = txtPos + newPos;
			    frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			    frame.cll.replaceSelection(rplcTxt);
			    rvalue = true;
			}
		    } else {
			pos = frame.cll.getTextPosition();
			lastPos = txtPos = (pos[0] < pos[1]) ? pos[0] : pos[1];
			fromTxt = srcTxt.substring(0, txtPos);
			if (!caseSense) {
			    fromTxt = fromTxt.toUpperCase();
			    srchTxt = srchTxt.toUpperCase();
			}
			newPos = fromTxt.lastIndexOf(srchTxt);
			if (newPos < 0) {
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = false;
			} else {
			    lastPos = newPos;
			    frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			    frame.cll.replaceSelection(rplcTxt);
			    frame.cll.setCaretTextPosition(lastPos);
				    rvalue = true;
			}
		    }
		}
	    } else if (className.endsWith("mvcAntBuilderIF")) {
		// Ant builder frames, same replace-all loop.
		mvcAntBuilderIF frame = (mvcAntBuilderIF) myParent.getSelectedFrame();
		int[] pos;
		while (rvalue) {
		    srcTxt = frame.getText();
		    if (srcTxt.length() > lastPos) {
			txtPos++;
		    }
		    if (down) {
			lastPos = txtPos = frame.cll.getCaretTextPosition();
			fromTxt = srcTxt.substring(txtPos);
			if (!caseSense) {
			    fromTxt = fromTxt.toUpperCase();
			    srchTxt = srchTxt.toUpperCase();
			}
			newPos = fromTxt.indexOf(srchTxt);
			if (newPos < 0) {
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = false;
			} else {
			    lastPos = txtPos + newPos;
			    frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			    frame.cll.replaceSelection(rplcTxt);
			    rvalue = true;
			}
		    } else {
			pos = frame.cll.getTextPosition();
			lastPos = txtPos = (pos[0] < pos[1]) ? pos[0] : pos[1];
			fromTxt = srcTxt.substring(0, txtPos);
			if (!caseSense) {
			    fromTxt = fromTxt.toUpperCase();
			    srchTxt = srchTxt.toUpperCase();
			}
			newPos = fromTxt.lastIndexOf(srchTxt);
			if (newPos < 0) {
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = false;
			} else {
			    lastPos = newPos;
			    frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			    frame.cll.replaceSelection(rplcTxt);
			    frame.cll.setCaretTextPosition(lastPos);
				    rvalue = true;
			}
		    }
		}
	    } else if (className.endsWith("sourceHTMLTemplateEditorIF")) {
                // HTML template editor frames, same replace-all loop.
                sourceHTMLTemplateEditorIF frame = (sourceHTMLTemplateEditorIF) myParent.getSelectedFrame();
                int[] pos;
                while (rvalue) {
                    srcTxt = frame.getText();
		    if (srcTxt.length() > lastPos) {
			txtPos++;
		    }
		    if (down) {
			lastPos = txtPos = frame.cll.getCaretTextPosition();
			fromTxt = srcTxt.substring(txtPos);
			if (!caseSense) {
			    fromTxt = fromTxt.toUpperCase();
			    srchTxt = srchTxt.toUpperCase();
			}
			newPos = fromTxt.indexOf(srchTxt);
			if (newPos < 0) {
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = false;
			} else {
			    lastPos = txtPos + newPos;
			    frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			    frame.cll.replaceSelection(rplcTxt);
			    rvalue = true;
			}
		    } else {
			pos = frame.cll.getTextPosition();
			lastPos = txtPos = (pos[0] < pos[1]) ? pos[0] : pos[1];
			fromTxt = srcTxt.substring(0, txtPos);
			if (!caseSense) {
			    fromTxt = fromTxt.toUpperCase();
			    srchTxt = srchTxt.toUpperCase();
			}
			newPos = fromTxt.lastIndexOf(srchTxt);
			if (newPos < 0) {
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = false;
			} else {
			    lastPos = newPos;
			    frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			    frame.cll.replaceSelection(rplcTxt);
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = true;
			}
		    }
		}
	    } else if (className.endsWith("sourceJWSEditorIF")) {
		// sourceJWSEditorIF frames, same replace-all loop.
		sourceJWSEditorIF frame = (sourceJWSEditorIF) myParent.getSelectedFrame();
		int[] pos;
		while (rvalue) {
		    srcTxt = frame.getText();
		    if (srcTxt.length() > lastPos) {
			txtPos++;
		    }
		    if (down) {
			lastPos = txtPos = frame.cll.getCaretTextPosition();
			fromTxt = srcTxt.substring(txtPos);
			if (!caseSense) {
			    fromTxt = fromTxt.toUpperCase();
			    srchTxt = srchTxt.toUpperCase();
			}
			newPos = fromTxt.indexOf(srchTxt);
			if (newPos < 0) {
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = false;
			} else {
			    lastPos = txtPos + newPos;
			    frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			    frame.cll.replaceSelection(rplcTxt);
			    rvalue = true;
			}
		    } else {
			pos = frame.cll.getTextPosition();
			lastPos = txtPos = (pos[0] < pos[1]) ? pos[0] : pos[1];
			fromTxt = srcTxt.substring(0, txtPos);
			if (!caseSense) {
			    fromTxt = fromTxt.toUpperCase();
			    srchTxt = srchTxt.toUpperCase();
			}
			newPos = fromTxt.lastIndexOf(srchTxt);
			if (newPos < 0) {
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = false;
			} else {
			    lastPos = newPos;
			    frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			    frame.cll.replaceSelection(rplcTxt);
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = true;
			}
		    }
		}
	    } else if (className.endsWith("sourceServerResourceFactoryIF")) {
		// Server resource factory frames, again with the text read through cll.
		sourceServerResourceFactoryIF frame = (sourceServerResourceFactoryIF) myParent.getSelectedFrame();
		int[] pos;
		while (rvalue) {
		    // On every pass the text is read from cll, the same component whose offsets and
		    // selection are used, so the two stay consistent as replacements change the text.
		    srcTxt = frame.cll.getText();
		    if (srcTxt.length() > lastPos) {
			txtPos++;
		    }
		    if (down) {
			lastPos = txtPos = frame.cll.getCaretTextPosition();
			fromTxt = srcTxt.substring(txtPos);
			if (!caseSense) {
			    fromTxt = fromTxt.toUpperCase();
			    srchTxt = srchTxt.toUpperCase();
			}
			newPos = fromTxt.indexOf(srchTxt);
			if (newPos < 0) {
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = false;
			} else {
			    lastPos = txtPos + newPos;
			    frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			    frame.cll.replaceSelection(rplcTxt);
			    rvalue = true;
			}
		    } else {
			pos = frame.cll.getTextPosition();
			lastPos = txtPos = (pos[0] < pos[1]) ? pos[0] : pos[1];
			fromTxt = srcTxt.substring(0, txtPos);
			if (!caseSense) {
			    fromTxt = fromTxt.toUpperCase();
			    srchTxt = srchTxt.toUpperCase();
			}
			newPos = fromTxt.lastIndexOf(srchTxt);
			if (newPos < 0) {
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = false;
			} else {
			    lastPos = newPos;
			    frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			    frame.cll.replaceSelection(rplcTxt);
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = true;
			}
		    }
		}
            } else if (className.endsWith("sourceHTMLEditorIF")) {
		// HTML editor frames, same replace-all loop.
		sourceHTMLEditorIF frame = (sourceHTMLEditorIF) myParent.getSelectedFrame();
		int[] pos;
		while (rvalue) {
		    srcTxt = frame.getText();
		    if (srcTxt.length() > lastPos) {
			txtPos++;
		    }
		    if (down) {
			lastPos = txtPos = frame.cll.getCaretTextPosition();
			fromTxt = srcTxt.substring(txtPos);
			if (!caseSense) {
			    fromTxt = fromTxt.toUpperCase();
			    srchTxt = srchTxt.toUpperCase();
			}
			newPos = fromTxt.indexOf(srchTxt);
			if (newPos < 0) {
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = false;
			} else {
			    lastPos = txtPos + newPos;
			    frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			    frame.cll.replaceSelection(rplcTxt);
			    rvalue = true;
			}
		    } else {
			pos = frame.cll.getTextPosition();
			lastPos = txtPos = (pos[0] < pos[1]) ? pos[0] : pos[1];
			fromTxt = srcTxt.substring(0, txtPos);
			if (!caseSense) {
			    fromTxt = fromTxt.toUpperCase();
			    srchTxt = srchTxt.toUpperCase();
			}
			newPos = fromTxt.lastIndexOf(srchTxt);
			if (newPos < 0) {
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = false;
			} else {
			    lastPos = newPos;
			    frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			    frame.cll.replaceSelection(rplcTxt);
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = true;
			}
		    }
		}
	    } else if (className.endsWith("sourceJAVAEditorIF")) {
                // Java editor frames, same replace-all loop.
                sourceJAVAEditorIF frame = (sourceJAVAEditorIF) myParent.getSelectedFrame();
                int[] pos;
                while (rvalue) {
                    srcTxt = frame.getText();
                    if (srcTxt.length() > lastPos) {
                        txtPos++;
                    }
                    if (down) {
                        lastPos = txtPos = frame.cll.getCaretTextPosition();
                        fromTxt = srcTxt.substring(txtPos);
                        if (!caseSense) {
                            fromTxt = fromTxt.toUpperCase();
                            srchTxt = srchTxt.toUpperCase();
                        }
                        newPos = fromTxt.indexOf(srchTxt);
                        if (newPos < 0) {
                            frame.cll.setCaretTextPosition(lastPos);
                            rvalue = false;
                        } else {
                            lastPos = txtPos + newPos;
                            frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
                            frame.cll.replaceSelection(rplcTxt);
                            rvalue = true;
                        }
                    } else {
                        pos = frame.cll.getTextPosition();
                        lastPos = txtPos = (pos[0] < pos[1]) ? pos[0] : pos[1];
                        fromTxt = srcTxt.substring(0, txtPos);
                        if (!caseSense) {
                            fromTxt = fromTxt.toUpperCase();
                            srchTxt = srchTxt.toUpperCase();
                        }
                        newPos = fromTxt.lastIndexOf(srchTxt);
                        if (newPos < 0) {
                            frame.cll.setCaretTextPosition(lastPos);
                            rvalue = false;
                        } else {
                            lastPos = newPos;
                            frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
                            frame.cll.replaceSelection(rplcTxt);
                            frame.cll.setCaretTextPosition(lastPos);
                            rvalue = true;
                        }
                    }
                }
            } else if (className.endsWith("sourceJSPEditorIF")) {
                // JSP editor frames. This is the last suffix tested; any other frame class runs no
                // loop.
                sourceJSPEditorIF frame = (sourceJSPEditorIF) myParent.getSelectedFrame();
                int[] pos;
                while (rvalue) {
                    srcTxt = frame.getText();
		    if (srcTxt.length() > lastPos) {
			txtPos++;
		    }
		    if (down) {
			lastPos = txtPos = frame.cll.getCaretTextPosition();
			fromTxt = srcTxt.substring(txtPos);
			if (!caseSense) {
			    fromTxt = fromTxt.toUpperCase();
			    srchTxt = srchTxt.toUpperCase();
			}
			newPos = fromTxt.indexOf(srchTxt);
			if (newPos < 0) {
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = false;
			} else {
			    lastPos = txtPos + newPos;
			    frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			    frame.cll.replaceSelection(rplcTxt);
			    rvalue = true;
			}
		    } else {
			pos = frame.cll.getTextPosition();
			lastPos = txtPos = (pos[0] < pos[1]) ? pos[0] : pos[1];
			fromTxt = srcTxt.substring(0, txtPos);
			if (!caseSense) {
			    fromTxt = fromTxt.toUpperCase();
			    srchTxt = srchTxt.toUpperCase();
			}
			newPos = fromTxt.lastIndexOf(srchTxt);
			if (newPos < 0) {
			    frame.cll.setCaretTextPosition(lastPos);
			    rvalue = false;
			} else {
			    lastPos = newPos;
			    frame.cll.setSelection(lastPos, lastPos + srchTxt.length());
			    frame.cll.replaceSelection(rplcTxt);
			    frame.cll.setCaretTextPosition(lastPos);
			    // Leaving the loop always sets this false; it stays true only if no branch ran.
			    rvalue = true;
			}
		    }
		}
	    }
	}
	// False once a loop has ended, which happens when a scan finds no further match.
	return rvalue;
    }
    
    /**
     * The owning form. It is asked on every action whether a frame is open and which frame is
     * selected.
     */
    mainForm myParent;
    private javax.swing.ButtonGroup buttonGroup2;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JCheckBox caseCheckBox;
    /**
     * Source of the search text, which is trimmed on every read.
     */
    private javax.swing.JTextField searchTextField;
    private javax.swing.JButton replaceAllButton;
    private javax.swing.JCheckBox upCheckBox;
    private javax.swing.JButton replaceButton;
    private javax.swing.JPanel jPanel1;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton closeButton;
    /**
     * Source of the replacement text, which is also trimmed on every read.
     */
    private javax.swing.JTextField replaceTextField;
    private javax.swing.JButton findButton;
    /**
     * The only direction control that is read: selected means a forward scan, cleared means a
     * backward one.
     */
    private javax.swing.JCheckBox downCheckBox;
    
}
