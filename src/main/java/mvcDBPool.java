/*
 * Collects connection pool settings in a Swing form and turns them into two configuration texts by
 * filling placeholders in template files. Each of the four template methods refreshes the string
 * fields through getParameters, which trims and escapes the form fields. It then streams a
 * datasource template through the token substitutions into the Server Resource Factory tab, and a
 * web template, where only the resource name is substituted, into the Web Application Resource
 * tab. The radio buttons set a default port before rendering, and Save changes renders the
 * selected template again. The parent form supplies the template base directory and receives every
 * caught exception as a message.
 */
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Direct Connection Pool creation.<br>
 * Manual DataSource Factory configuration.<br>
 * Fills the Datasource configuration templates with the entered parameters.<br>
 * Support for MySQL, PostgreSQL, Oracle, and Generic Servers configurations<br>
 */
public class mvcDBPool extends JDialog {

    /** Creates the dialog and loads the MySQL template */
    public mvcDBPool(mainForm parent, boolean modal) {
        // super(parent, modal) has to come first. LnF already holds its class name here, because
        // field initializers run right after the super call and before the rest of this body.
        super(parent, modal);
        // main is assigned only after initComponents, which does not use it, but before
        // mysqlConfig, which needs it for the template path and for reporting errors.
        initComponents();
        main = parent;
        try{
		// setLookAndFeel changes the look and feel for the whole program, not only this dialog, so
		// components created later take it too. The components built by initComponents already
		// exist, and updateComponentTreeUI restyles them.
		UIManager.setLookAndFeel(LnF);
		SwingUtilities.updateComponentTreeUI(this);
		
	}catch (javax.swing.UnsupportedLookAndFeelException exc){
		// On any of these four failures the message goes to the parent and the dialog keeps the
		// look and feel it was built with. A missing look-and-feel class lands in
		// ClassNotFoundException, and a platform that does not support it lands in
		// UnsupportedLookAndFeelException.
		main.printMessage(exc.toString());
	}catch (IllegalAccessException exc){
		main.printMessage(exc.toString());
	}catch (ClassNotFoundException exc){
		main.printMessage(exc.toString());
	}catch (InstantiationException exc){
		main.printMessage(exc.toString());
	}
        
        // Renders the MySQL template to match the radio button selected by default and the default
        // port 3306, so both text tabs start filled rather than empty.
        mysqlConfig();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // One constraints variable is reused, but a fresh GridBagConstraints is built before every
        // add, so settings such as gridheight or ipadx never carry over from one component to the
        // next.
        java.awt.GridBagConstraints gridBagConstraints;

        // buttonGroup1 lets at most one of the four template radio buttons be selected, which
        // saveButtonActionPerformed relies on to pick a single template.
        buttonGroup1 = new javax.swing.ButtonGroup();
        jPanel2 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        close = new javax.swing.JButton();
        jPanel4 = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        parametersPanel = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        contextNameTextField = new javax.swing.JTextField();
        jLabel11 = new javax.swing.JLabel();
        resourceNameTextField = new javax.swing.JTextField();
        jLabel111 = new javax.swing.JLabel();
        jLabel1111 = new javax.swing.JLabel();
        jLabel11111 = new javax.swing.JLabel();
        maxActiveTextField = new javax.swing.JTextField();
        maxIdleTextField = new javax.swing.JTextField();
        maxWaitTimeTextField = new javax.swing.JTextField();
        jLabel1111122 = new javax.swing.JLabel();
        jLabel111111 = new javax.swing.JLabel();
        jLabel111112 = new javax.swing.JLabel();
        jLabel1111121 = new javax.swing.JLabel();
        jLabel1111123 = new javax.swing.JLabel();
        jLabel11111231 = new javax.swing.JLabel();
        dbNameTextField = new javax.swing.JTextField();
        userNameTextField = new javax.swing.JTextField();
        passwordTextField = new javax.swing.JTextField();
        classNameTextField = new javax.swing.JTextField();
        ipAddressTextField = new javax.swing.JTextField();
        portTextField = new javax.swing.JTextField();
        jPanel8 = new javax.swing.JPanel();
        mysqlRadioButton = new javax.swing.JRadioButton();
        postgresqlRadioButton = new javax.swing.JRadioButton();
        oracleRadioButton = new javax.swing.JRadioButton();
        genericRadioButton = new javax.swing.JRadioButton();
        jLabel111112311 = new javax.swing.JLabel();
        sidTextField = new javax.swing.JTextField();
        saveButton = new javax.swing.JButton();
        serverResourceFactoryPanel = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        resourceFactoryTextArea = new javax.swing.JTextArea();
        webApplicationResourcePanel = new javax.swing.JPanel();
        jScrollPane11 = new javax.swing.JScrollPane();
        webApplicationTextArea = new javax.swing.JTextArea();

        setTitle("DB Connection Pool");
        // The Close button below goes to closeActionPerformed, while closing from the window frame
        // is handled by this listener.
        addWindowListener(new MvcDBPoolClosure(this));

        getContentPane().add(jPanel2, java.awt.BorderLayout.NORTH);

        // A right-aligned flow layout keeps the Close button at the right edge of the bottom strip
        // however wide the dialog becomes.
        jPanel3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        close.setFont(new java.awt.Font("Default", 0, 11));
        close.setText("Close");
        close.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeActionPerformed(evt);
            }
        });

        jPanel3.add(close);

        getContentPane().add(jPanel3, java.awt.BorderLayout.SOUTH);

        getContentPane().add(jPanel4, java.awt.BorderLayout.EAST);

        getContentPane().add(jPanel5, java.awt.BorderLayout.WEST);

        jPanel1.setLayout(new java.awt.BorderLayout());

        // Every component on this panel sets only gridx and leaves gridy at RELATIVE, so
        // GridBagLayout puts each one in the first free row below the last component already in
        // that column. Labels in column 0 and fields in column 1 therefore pair up by the order
        // they are added, not by sitting together in this method. For example, the third label
        // added (Max. Active) lines up with the third field added (maxActiveTextField). A new row
        // needs its label and field inserted at the same position in both sequences.
        parametersPanel.setLayout(new java.awt.GridBagLayout());

        jLabel1.setFont(new java.awt.Font("Default", 0, 11));
        jLabel1.setText("Context Name:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        parametersPanel.add(jLabel1, gridBagConstraints);

        contextNameTextField.setFont(new java.awt.Font("Default", 0, 11));
        // These starting texts are what the constructor's first MySQL rendering uses, since
        // getParameters reads the fields exactly as they stand.
        contextNameTextField.setText("DBTest");
        contextNameTextField.setMinimumSize(new java.awt.Dimension(200, 20));
        contextNameTextField.setPreferredSize(new java.awt.Dimension(200, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        parametersPanel.add(contextNameTextField, gridBagConstraints);

        jLabel11.setFont(new java.awt.Font("Default", 0, 11));
        jLabel11.setText("Resource Name:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        parametersPanel.add(jLabel11, gridBagConstraints);

        resourceNameTextField.setFont(new java.awt.Font("Default", 0, 11));
        resourceNameTextField.setText("TestDB");
        resourceNameTextField.setMinimumSize(new java.awt.Dimension(200, 20));
        resourceNameTextField.setPreferredSize(new java.awt.Dimension(200, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        parametersPanel.add(resourceNameTextField, gridBagConstraints);

        // The three pool labels are added one after another, and their fields follow further down.
        // The column rule still places each label beside the field at the same position in column
        // 1.
        jLabel111.setFont(new java.awt.Font("Default", 0, 11));
        jLabel111.setText("Max. Active Connections:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        parametersPanel.add(jLabel111, gridBagConstraints);

        jLabel1111.setFont(new java.awt.Font("Default", 0, 11));
        jLabel1111.setText("Max. Idle Connections:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        parametersPanel.add(jLabel1111, gridBagConstraints);

        jLabel11111.setFont(new java.awt.Font("Default", 0, 11));
        jLabel11111.setText("Max Wait Time (msec):");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        parametersPanel.add(jLabel11111, gridBagConstraints);

        maxActiveTextField.setFont(new java.awt.Font("Default", 0, 11));
        // Pool sizes are handled as text. Apart from trimming and escaping they reach the template
        // unchanged, and nothing here checks that they are numbers.
        maxActiveTextField.setText("10");
        maxActiveTextField.setMinimumSize(new java.awt.Dimension(75, 20));
        maxActiveTextField.setPreferredSize(new java.awt.Dimension(75, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        parametersPanel.add(maxActiveTextField, gridBagConstraints);

        maxIdleTextField.setFont(new java.awt.Font("Default", 0, 11));
        maxIdleTextField.setText("5");
        maxIdleTextField.setMinimumSize(new java.awt.Dimension(75, 20));
        maxIdleTextField.setPreferredSize(new java.awt.Dimension(75, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        parametersPanel.add(maxIdleTextField, gridBagConstraints);

        maxWaitTimeTextField.setFont(new java.awt.Font("Default", 0, 11));
        // Like every field, this default text is copied into the template verbatim; what the value
        // means is left to whatever reads the generated configuration.
        maxWaitTimeTextField.setText("-1");
        maxWaitTimeTextField.setMinimumSize(new java.awt.Dimension(75, 20));
        maxWaitTimeTextField.setPreferredSize(new java.awt.Dimension(75, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        parametersPanel.add(maxWaitTimeTextField, gridBagConstraints);

        jLabel1111122.setFont(new java.awt.Font("Default", 0, 11));
        jLabel1111122.setText("Database Name:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        parametersPanel.add(jLabel1111122, gridBagConstraints);

        jLabel111111.setFont(new java.awt.Font("Default", 0, 11));
        jLabel111111.setText("DB User Name:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        parametersPanel.add(jLabel111111, gridBagConstraints);

        jLabel111112.setFont(new java.awt.Font("Default", 0, 11));
        jLabel111112.setText("DB User Password:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        parametersPanel.add(jLabel111112, gridBagConstraints);

        jLabel1111121.setFont(new java.awt.Font("Default", 0, 11));
        jLabel1111121.setText("Driver Classname:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        parametersPanel.add(jLabel1111121, gridBagConstraints);

        jLabel1111123.setFont(new java.awt.Font("Default", 0, 11));
        jLabel1111123.setText("IP Address:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        parametersPanel.add(jLabel1111123, gridBagConstraints);

        jLabel11111231.setFont(new java.awt.Font("Default", 0, 11));
        jLabel11111231.setText("Port:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        parametersPanel.add(jLabel11111231, gridBagConstraints);

        // This value fills the <DATABASE_NAME> placeholder of the datasource template only. The
        // web template substitutes nothing but the resource name, so the database name never
        // appears in the Web Application Resource tab.
        dbNameTextField.setFont(new java.awt.Font("Default", 0, 11));
        dbNameTextField.setText("myDB");
        dbNameTextField.setMinimumSize(new java.awt.Dimension(200, 20));
        dbNameTextField.setPreferredSize(new java.awt.Dimension(200, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        parametersPanel.add(dbNameTextField, gridBagConstraints);

        userNameTextField.setFont(new java.awt.Font("Default", 0, 11));
        userNameTextField.setText("username");
        userNameTextField.setMinimumSize(new java.awt.Dimension(200, 20));
        userNameTextField.setPreferredSize(new java.awt.Dimension(200, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        parametersPanel.add(userNameTextField, gridBagConstraints);

        // getText returns the password as typed. After trimming and escaping, it is written into
        // the datasource text in the same way as the user name.
        passwordTextField.setFont(new java.awt.Font("Default", 0, 11));
        passwordTextField.setText("password");
        passwordTextField.setMinimumSize(new java.awt.Dimension(200, 20));
        passwordTextField.setPreferredSize(new java.awt.Dimension(200, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        parametersPanel.add(passwordTextField, gridBagConstraints);

        classNameTextField.setFont(new java.awt.Font("Default", 0, 11));
        // No template method changes this field, so unless the user types a class name, this
        // literal text fills <DRIVER_CLASS_NAME> for every template, not just Generic.
        classNameTextField.setText("driver class name");
        classNameTextField.setMinimumSize(new java.awt.Dimension(200, 20));
        classNameTextField.setPreferredSize(new java.awt.Dimension(200, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        parametersPanel.add(classNameTextField, gridBagConstraints);

        ipAddressTextField.setFont(new java.awt.Font("Default", 0, 11));
        ipAddressTextField.setText("127.0.0.1");
        ipAddressTextField.setMinimumSize(new java.awt.Dimension(200, 20));
        ipAddressTextField.setPreferredSize(new java.awt.Dimension(200, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        parametersPanel.add(ipAddressTextField, gridBagConstraints);

        // Starts at 3306 to match the MySQL button selected below. Each radio handler overwrites
        // it with its own value before rendering.
        portTextField.setFont(new java.awt.Font("Default", 0, 11));
        portTextField.setText("3306");
        portTextField.setMinimumSize(new java.awt.Dimension(75, 20));
        portTextField.setPreferredSize(new java.awt.Dimension(75, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        parametersPanel.add(portTextField, gridBagConstraints);

        // jPanel8 has its own GridBagLayout. Its radio buttons also set only gridx, so they stack
        // top to bottom in the order they are added: MySQL, PostgreSQL, Oracle, Generic.
        jPanel8.setLayout(new java.awt.GridBagLayout());

        jPanel8.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(), "Database Template"));
        mysqlRadioButton.setFont(new java.awt.Font("Default", 0, 11));
        // Selecting a button in code does not fire its action listener, so this selection alone
        // renders nothing; the constructor calls mysqlConfig itself to match it.
        mysqlRadioButton.setSelected(true);
        mysqlRadioButton.setText("MySQL Server");
        buttonGroup1.add(mysqlRadioButton);
        mysqlRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mysqlRadioButtonActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel8.add(mysqlRadioButton, gridBagConstraints);

        postgresqlRadioButton.setFont(new java.awt.Font("Default", 0, 11));
        postgresqlRadioButton.setText("PostgreSQL Server");
        buttonGroup1.add(postgresqlRadioButton);
        postgresqlRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                postgresqlRadioButtonActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel8.add(postgresqlRadioButton, gridBagConstraints);

        oracleRadioButton.setFont(new java.awt.Font("Default", 0, 11));
        oracleRadioButton.setText("Oracle Server");
        buttonGroup1.add(oracleRadioButton);
        oracleRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oracleRadioButtonActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel8.add(oracleRadioButton, gridBagConstraints);

        genericRadioButton.setFont(new java.awt.Font("Default", 0, 11));
        genericRadioButton.setText("Generic");
        buttonGroup1.add(genericRadioButton);
        genericRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                genericRadioButtonActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel8.add(genericRadioButton, gridBagConstraints);

        // When jPanel8 is added, column 2 is still empty, so it starts at row 0 and spans rows 0
        // to 5, beside Context Name through Database Name. fill BOTH stretches it across those
        // rows, and the left inset of 25 sets it apart from the fields.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridheight = 6;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 20;
        gridBagConstraints.insets = new java.awt.Insets(5, 25, 5, 5);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        parametersPanel.add(jPanel8, gridBagConstraints);

        jLabel111112311.setFont(new java.awt.Font("Default", 0, 11));
        jLabel111112311.setText("SID:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        parametersPanel.add(jLabel111112311, gridBagConstraints);

        // The SID field starts disabled and read-only. oracleConfig switches it on, and the other
        // three template methods switch it off again. getParameters reads it even while it is
        // disabled, so a <SID> token in any template receives its text, which is sid until the
        // user changes it.
        sidTextField.setEditable(false);
        sidTextField.setFont(new java.awt.Font("Default", 0, 11));
        sidTextField.setText("sid");
        sidTextField.setMinimumSize(new java.awt.Dimension(75, 20));
        sidTextField.setPreferredSize(new java.awt.Dimension(75, 20));
        sidTextField.setEnabled(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        parametersPanel.add(sidTextField, gridBagConstraints);

        saveButton.setFont(new java.awt.Font("Default", 0, 11));
        saveButton.setText("Save changes");
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        // Column 2 is filled down to row 5 by the template box, so the button lands in row 6,
        // beside the DB User Name row.
        gridBagConstraints.gridx = 2;
        gridBagConstraints.insets = new java.awt.Insets(5, 25, 5, 5);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        parametersPanel.add(saveButton, gridBagConstraints);

        // The tabs appear in the order added: the form first, then the datasource text, then the
        // web text.
        jTabbedPane1.addTab("Parameters", parametersPanel);

        serverResourceFactoryPanel.setLayout(new java.awt.BorderLayout());

        // A fixed-width font keeps the indentation of the rendered template lines aligned.
        resourceFactoryTextArea.setFont(new java.awt.Font("Courier New", 0, 12));
        jScrollPane1.setViewportView(resourceFactoryTextArea);

        serverResourceFactoryPanel.add(jScrollPane1, java.awt.BorderLayout.CENTER);

        jTabbedPane1.addTab("Server Resource Factory", serverResourceFactoryPanel);

        webApplicationResourcePanel.setLayout(new java.awt.BorderLayout());

        webApplicationTextArea.setFont(new java.awt.Font("Courier New", 0, 12));
        jScrollPane11.setViewportView(webApplicationTextArea);

        webApplicationResourcePanel.add(jScrollPane11, java.awt.BorderLayout.CENTER);

        jTabbedPane1.addTab("Web Application Resource", webApplicationResourcePanel);

        jPanel1.add(jTabbedPane1, java.awt.BorderLayout.CENTER);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        // pack lays the components out first, then setSize replaces the packed size. On a 1280 by
        // 1024 screen the location works out to (1280-625)/2 = 327 and (1024-489)/2 = 267, using
        // integer division.
        pack();
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new java.awt.Dimension(625, 489));
        setLocation((screenSize.width-625)/2,(screenSize.height-489)/2);
    }//GEN-END:initComponents

    private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveButtonActionPerformed
        // Nothing is written to disk here. The rendered text replaces the whole contents of both
        // tabs, so anything typed into those text areas is discarded. If no button were selected,
        // no branch would run and both tabs would keep their text.
        if (mysqlRadioButton.isSelected())
            mysqlConfig();
        else if (postgresqlRadioButton.isSelected())
            postgresqlConfig();
        else if (oracleRadioButton.isSelected())
            oracleConfig();
        else if (genericRadioButton.isSelected())
            genericConfig();
    }//GEN-LAST:event_saveButtonActionPerformed

    /**
     * Choosing a template puts its default port in the field before the text areas are filled.
     * Save changes keeps the port the user typed.
     */
    private void genericRadioButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_genericRadioButtonActionPerformed
        // The port is written before rendering because genericConfig reads it back through
        // getParameters. With these two lines swapped, the template would receive the port left
        // over from the previous selection.
        portTextField.setText("9999");
        genericConfig();
    }//GEN-LAST:event_genericRadioButtonActionPerformed

    private void oracleRadioButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_oracleRadioButtonActionPerformed
        // Oracle's port goes in first, and oracleConfig then enables the SID field as well as
        // rendering.
        portTextField.setText("1521");
        oracleConfig();
    }//GEN-LAST:event_oracleRadioButtonActionPerformed

    private void postgresqlRadioButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_postgresqlRadioButtonActionPerformed
        // As with the other buttons, any port typed earlier is replaced before the PostgreSQL
        // templates are read.
        portTextField.setText("5432");
        postgresqlConfig();
    }//GEN-LAST:event_postgresqlRadioButtonActionPerformed

    private void mysqlRadioButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mysqlRadioButtonActionPerformed
        // Returning to MySQL from another template restores 3306, whatever the field held.
        portTextField.setText("3306");
        mysqlConfig();
    }//GEN-LAST:event_mysqlRadioButtonActionPerformed

    private void closeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_closeActionPerformed
        // setVisible(false) is what lets the blocked modal show() call return; dispose then
        // releases the window's native resources.
        setVisible(false);
        dispose();
    }//GEN-LAST:event_closeActionPerformed

    /** Closes the dialog */
    final void closeDialog(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog
        // Takes a WindowEvent, as a window listener callback would supply, and performs the same
        // two steps as the Close button.
        setVisible(false);
        dispose();
    }//GEN-LAST:event_closeDialog

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Because the dialog is modal, show() blocks here until Close or a window close hides it,
        // so the exit below runs only after the user has finished.
        new mvcDBPool(new mainForm(), true).show();
        // The hidden parent would keep the program running once the dialog has closed.
        System.exit(0);
    }
    /**
     * The class name passed to UIManager.setLookAndFeel in the constructor. If that class is
     * absent or unsupported, the constructor reports the error and carries on.
     */
    private String LnF = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
    /**
     * The owning form. getArchiverBaseDir roots every template path, and printMessage receives
     * every caught exception. It stays null until the constructor assigns it after initComponents.
     */
    private mainForm main;
	/**
	 * Placeholders matched in each template line as exact, case-sensitive substrings. The
	 * substitution arithmetic skips each token's own length, so renaming one needs no other
	 * change.
	 */
	final String CONTEXT_NAME = "<CONTEXT_NAME>";
	final String RESOURCE_NAME = "<RESOURCE_NAME>";
	final String DRIVER_CLASS_NAME = "<DRIVER_CLASS_NAME>";
	final String IP_ADDRESS = "<IP_ADDRESS>";
	final String PORT = "<PORT>";
	final String DATABASE_NAME = "<DATABASE_NAME>";
	final String USER_NAME = "<USER_NAME>";
	final String USER_PASSWORD = "<USER_PASSWORD>";
	final String MAX_ACTIVE = "<MAX_ACTIVE>";
	final String MAX_IDLE = "<MAX_IDLE>";
	final String MAX_WAIT = "<MAX_WAIT>";
	final String SID = "<SID>";
	/**
	 * Escaped copies of the form fields. They start empty, getParameters rewrites them at the
	 * start of every template method, and the substitution loops only read them, so the form
	 * fields decide what is rendered.
	 */
	String context_Name = new String();
	String resource_Name = new String();
	String driver_Class_Name = new String();
	String ip_Address = new String();
	String port = new String();
	String database_Name = new String();
	String user_Name = new String();
	String user_Password = new String();
	String max_Active = new String();
	String max_Idle = new String();
	String max_Wait = new String();
	String sid = new String();
	
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton close;
    private javax.swing.JTextField contextNameTextField;
    private javax.swing.JTextField dbNameTextField;
    private javax.swing.JRadioButton genericRadioButton;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel111;
    private javax.swing.JLabel jLabel1111;
    private javax.swing.JLabel jLabel11111;
    private javax.swing.JLabel jLabel111111;
    private javax.swing.JLabel jLabel111112;
    private javax.swing.JLabel jLabel1111121;
    private javax.swing.JLabel jLabel1111122;
    private javax.swing.JLabel jLabel1111123;
    private javax.swing.JLabel jLabel11111231;
    private javax.swing.JLabel jLabel111112311;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTextField classNameTextField;
    private javax.swing.JTextField ipAddressTextField;
    private javax.swing.JTextField maxActiveTextField;
    private javax.swing.JTextField maxIdleTextField;
    private javax.swing.JTextField maxWaitTimeTextField;
    private javax.swing.JRadioButton mysqlRadioButton;
    private javax.swing.JRadioButton oracleRadioButton;
    private javax.swing.JPanel parametersPanel;
    private javax.swing.JTextField passwordTextField;
    private javax.swing.JTextField portTextField;
    private javax.swing.JRadioButton postgresqlRadioButton;
    private javax.swing.JTextArea resourceFactoryTextArea;
    private javax.swing.JTextField resourceNameTextField;
    private javax.swing.JButton saveButton;
    private javax.swing.JTextField sidTextField;
    private javax.swing.JPanel serverResourceFactoryPanel;
    private javax.swing.JTextArea webApplicationTextArea;
    private javax.swing.JPanel webApplicationResourcePanel;
    private javax.swing.JScrollPane jScrollPane11;
    private javax.swing.JTextField userNameTextField;
    // End of variables declaration//GEN-END:variables

    public void getParameters() {
    	// Every value is trimmed, so leading or trailing spaces typed by the user never reach the
    	// generated text. A blank field becomes an empty string, and the placeholder is then
    	// simply removed. The characters that XML reserves are escaped, so a value such as a&b<c
    	// keeps the generated datasource configuration well formed.
    	context_Name = xmlText(contextNameTextField.getText().trim());
	   	resource_Name = xmlText(resourceNameTextField.getText().trim());
    	driver_Class_Name = xmlText(classNameTextField.getText().trim());
    	ip_Address = xmlText(ipAddressTextField.getText().trim());
    	port = xmlText(portTextField.getText().trim());
    	database_Name = xmlText(dbNameTextField.getText().trim());
    	user_Name = xmlText(userNameTextField.getText().trim());
    	user_Password = xmlText(passwordTextField.getText().trim());
    	max_Active = xmlText(maxActiveTextField.getText().trim());
    	max_Idle= xmlText(maxIdleTextField.getText().trim());
    	max_Wait = xmlText(maxWaitTimeTextField.getText().trim());
    	sid = xmlText(sidTextField.getText().trim());
    }

    /** Escapes the characters that XML reserves in text and in double-quoted attributes. */
    String xmlText(String value) {
    	// '&' is replaced first: if it came last, the '&' inside an &lt; just produced would
    	// become &amp;lt;. Trace for a&b<c: the first step gives a&amp;b<c, the second gives
    	// a&amp;b&lt;c, and the last two change nothing. replaceAll takes patterns, but none of
    	// these characters is special in a pattern and the replacements hold no $ or backslash, so
    	// all are taken literally. Apostrophes pass through unchanged.
    	return value.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;").replaceAll("\"", "&quot;");
    }
    
    /**
     * Renders both tabs from the MySQL templates. It switches the SID field off first, then
     * refreshes the string fields through getParameters, and only then reads the templates, so
     * every substitution sees the form as it is now.
     */
    public void mysqlConfig() {
		sidTextField.setEnabled(false);
		sidTextField.setEditable(false);
		getParameters();
		// The path is built with '/' separators, which Java takes on Windows too, under the base
		// directory returned by main.
		// The template name selects the database flavour.
		String fileSource = main.getArchiverBaseDir()+"/templates/datasource/datasource-mysql.xml.tpt";
		// rvalue collects the rendered datasource text. If the file cannot be opened, it stays
		// empty and the tab is cleared rather than keeping the previous template.
		String rvalue = new String();
		String s = new String();
        try {
        	// A missing template raises FileNotFoundException, an IOException, so the outermost
        	// catch reports it and the loop never runs.
        	DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(fileSource)));
           	try {
        		// readLine drops the line terminator, whether \n, \r or \r\n. The loop appends
        		// '\n' itself, so the output always uses \n and ends with one even if the file did
        		// not.
        		while ((s = in.readLine()) != null) {
        			if (s.indexOf(CONTEXT_NAME)!=-1) {
        				// Each step finds the first occurrence at index i and rebuilds the line as
        				// the text before i, then the value, then the text from i plus the token
        				// length. Only that first occurrence is replaced, so a second
        				// <CONTEXT_NAME> on the same line stays as written.
        				s = s.substring(0, s.indexOf(CONTEXT_NAME))+
        						context_Name+
        						s.substring(s.indexOf(CONTEXT_NAME)+CONTEXT_NAME.length());
        			}
        			// Substitutions run in a fixed order on the already-modified line. No value
        			// can hold a later token, since getParameters escapes its '<' and '>'.
        			if (s.indexOf(RESOURCE_NAME)!=-1) {
        				s = s.substring(0, s.indexOf(RESOURCE_NAME))+
        						resource_Name+
        						s.substring(s.indexOf(RESOURCE_NAME)+RESOURCE_NAME.length());
        			}
        			if (s.indexOf(DRIVER_CLASS_NAME)!=-1) {
        				s = s.substring(0, s.indexOf(DRIVER_CLASS_NAME))+
        						driver_Class_Name+
        						s.substring(s.indexOf(DRIVER_CLASS_NAME)+DRIVER_CLASS_NAME.length());
        			}
        			if (s.indexOf(IP_ADDRESS)!=-1) {
       					s = s.substring(0, s.indexOf(IP_ADDRESS))+
        						ip_Address+
        						s.substring(s.indexOf(IP_ADDRESS)+IP_ADDRESS.length());
        			}
        			if (s.indexOf(PORT)!=-1) {
        				s = s.substring(0, s.indexOf(PORT))+
        						port+
        						s.substring(s.indexOf(PORT)+PORT.length());
        			}
        			if (s.indexOf(DATABASE_NAME)!=-1) {
        				s = s.substring(0, s.indexOf(DATABASE_NAME))+
        						database_Name+
        						s.substring(s.indexOf(DATABASE_NAME)+DATABASE_NAME.length());
        			}
        			// <USER_NAME> and <USER_PASSWORD> differ after <USER_, so neither search
        			// matches the other token.
        			if (s.indexOf(USER_NAME)!=-1) {
        				s = s.substring(0, s.indexOf(USER_NAME))+
        						user_Name+
        						s.substring(s.indexOf(USER_NAME)+USER_NAME.length());
        			}
        			if (s.indexOf(USER_PASSWORD)!=-1) {
        				s = s.substring(0, s.indexOf(USER_PASSWORD))+
        						user_Password+
        						s.substring(s.indexOf(USER_PASSWORD)+USER_PASSWORD.length());
        			}
        			if (s.indexOf(MAX_ACTIVE)!=-1) {
        				s = s.substring(0, s.indexOf(MAX_ACTIVE))+
        						max_Active+
        						s.substring(s.indexOf(MAX_ACTIVE)+MAX_ACTIVE.length());
        			}
        			if (s.indexOf(MAX_IDLE)!=-1) {
        				s = s.substring(0, s.indexOf(MAX_IDLE))+
        						max_Idle+
        						s.substring(s.indexOf(MAX_IDLE)+MAX_IDLE.length());
        			}
        			if (s.indexOf(MAX_WAIT)!=-1) {
        				s = s.substring(0, s.indexOf(MAX_WAIT))+
        						max_Wait+
        						s.substring(s.indexOf(MAX_WAIT)+MAX_WAIT.length());
        			}
        			// A template without a <SID> token passes through this step unchanged.
        			if (s.indexOf(SID)!=-1) {
        				s = s.substring(0, s.indexOf(SID))+
        						sid+
        						s.substring(s.indexOf(SID)+SID.length());
        			}
        			// Lines are appended one by one, whether or not any step changed them, so
        			// every line of the template, including empty ones, appears in the output.
        			rvalue += s + '\n';
                }
    			// A read that fails partway is reported and the file closed by the catch below; the
    			// lines gathered so far are still shown.
    			try {
    				in.close();
    			} catch (java.io.IOException exc) {
    				main.printMessage(exc.toString());
    			}
    		} catch (java.io.IOException exc) {
    			main.printMessage(exc.toString());
    			in.close();
    		}
    	} catch (java.io.IOException exc) {
    		main.printMessage(exc.toString());
    	}
		// The text area receives whatever was collected, complete, partial or empty. Moving the
		// caret to 0 makes the view open at the top of the text.
		resourceFactoryTextArea.setText(rvalue);
		resourceFactoryTextArea.setCaretPosition(0);
		// The web template is read with its own stream, so a failure here leaves the datasource
		// tab already filled.
		fileSource = main.getArchiverBaseDir()+"/templates/datasource/web.mysql.xml.tpt";
		rvalue = new String();
		s = new String();
        try {
        	DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(fileSource)));
           	try {
        		while ((s = in.readLine()) != null) {
	       			// Only <RESOURCE_NAME> is substituted in the web template; any other token in
	       			// that file appears in the output as written.
	       			if (s.indexOf(RESOURCE_NAME)!=-1) {
        				s = s.substring(0, s.indexOf(RESOURCE_NAME))+
        						resource_Name+
        						s.substring(s.indexOf(RESOURCE_NAME)+RESOURCE_NAME.length());
        			}
        			rvalue += s + '\n';
                }
    			try {
    				in.close();
    			} catch (java.io.IOException exc) {
    				main.printMessage(exc.toString());
    			}
    		} catch (java.io.IOException exc) {
    			main.printMessage(exc.toString());
    			in.close();
    		}
    	} catch (java.io.IOException exc) {
    		main.printMessage(exc.toString());
    	}
		webApplicationTextArea.setText(rvalue);
		// After this, both tabs reflect the form values read at the start of this call.
		webApplicationTextArea.setCaretPosition(0);
    }
    
    /**
     * This is the PostgreSQL counterpart of mysqlConfig. The steps and the substitution rules are
     * the same; only the template files differ.
     */
    public void postgresqlConfig() {
		// The SID field is switched off as in the MySQL case, but its text is kept and still read
		// below.
		sidTextField.setEnabled(false);
		sidTextField.setEditable(false);
		getParameters();
		String fileSource = main.getArchiverBaseDir()+"/templates/datasource/datasource-postgresql.xml.tpt";
		String rvalue = new String();
		String s = new String();
        try {
        	DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(fileSource)));
           	try {
        		while ((s = in.readLine()) != null) {
        			if (s.indexOf(CONTEXT_NAME)!=-1) {
        				s = s.substring(0, s.indexOf(CONTEXT_NAME))+
        						context_Name+
        						s.substring(s.indexOf(CONTEXT_NAME)+CONTEXT_NAME.length());
        			}
        			if (s.indexOf(RESOURCE_NAME)!=-1) {
        				s = s.substring(0, s.indexOf(RESOURCE_NAME))+
        						resource_Name+
        						s.substring(s.indexOf(RESOURCE_NAME)+RESOURCE_NAME.length());
        			}
        			if (s.indexOf(DRIVER_CLASS_NAME)!=-1) {
        				s = s.substring(0, s.indexOf(DRIVER_CLASS_NAME))+
        						driver_Class_Name+
        						s.substring(s.indexOf(DRIVER_CLASS_NAME)+DRIVER_CLASS_NAME.length());
        			}
        			if (s.indexOf(IP_ADDRESS)!=-1) {
       					s = s.substring(0, s.indexOf(IP_ADDRESS))+
        						ip_Address+
        						s.substring(s.indexOf(IP_ADDRESS)+IP_ADDRESS.length());
        			}
        			if (s.indexOf(PORT)!=-1) {
        				s = s.substring(0, s.indexOf(PORT))+
        						port+
        						s.substring(s.indexOf(PORT)+PORT.length());
        			}
        			if (s.indexOf(DATABASE_NAME)!=-1) {
        				s = s.substring(0, s.indexOf(DATABASE_NAME))+
        						database_Name+
        						s.substring(s.indexOf(DATABASE_NAME)+DATABASE_NAME.length());
        			}
        			if (s.indexOf(USER_NAME)!=-1) {
        				s = s.substring(0, s.indexOf(USER_NAME))+
        						user_Name+
        						s.substring(s.indexOf(USER_NAME)+USER_NAME.length());
        			}
        			if (s.indexOf(USER_PASSWORD)!=-1) {
        				s = s.substring(0, s.indexOf(USER_PASSWORD))+
        						user_Password+
        						s.substring(s.indexOf(USER_PASSWORD)+USER_PASSWORD.length());
        			}
        			if (s.indexOf(MAX_ACTIVE)!=-1) {
        				s = s.substring(0, s.indexOf(MAX_ACTIVE))+
        						max_Active+
        						s.substring(s.indexOf(MAX_ACTIVE)+MAX_ACTIVE.length());
        			}
        			if (s.indexOf(MAX_IDLE)!=-1) {
        				s = s.substring(0, s.indexOf(MAX_IDLE))+
        						max_Idle+
        						s.substring(s.indexOf(MAX_IDLE)+MAX_IDLE.length());
        			}
        			if (s.indexOf(MAX_WAIT)!=-1) {
        				s = s.substring(0, s.indexOf(MAX_WAIT))+
        						max_Wait+
        						s.substring(s.indexOf(MAX_WAIT)+MAX_WAIT.length());
        			}
        			// The SID value comes from the disabled field here too. Text typed while
        			// Oracle was selected survives into this rendering, because switching
        			// templates never resets the field.
        			if (s.indexOf(SID)!=-1) {
        				s = s.substring(0, s.indexOf(SID))+
        						sid+
        						s.substring(s.indexOf(SID)+SID.length());
        			}
        			rvalue += s + '\n';
                }
    			try {
    				in.close();
    			} catch (java.io.IOException exc) {
    				main.printMessage(exc.toString());
    			}
    		} catch (java.io.IOException exc) {
    			main.printMessage(exc.toString());
    			in.close();
    		}
    	} catch (java.io.IOException exc) {
    		main.printMessage(exc.toString());
    	}
		resourceFactoryTextArea.setText(rvalue);
		resourceFactoryTextArea.setCaretPosition(0);
		// Same single-token pass as for MySQL, using the PostgreSQL web template.
		fileSource = main.getArchiverBaseDir()+"/templates/datasource/web.postgresql.xml.tpt";
		rvalue = new String();
		s = new String();
        try {
        	DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(fileSource)));
           	try {
        		while ((s = in.readLine()) != null) {
	       			if (s.indexOf(RESOURCE_NAME)!=-1) {
        				s = s.substring(0, s.indexOf(RESOURCE_NAME))+
        						resource_Name+
        						s.substring(s.indexOf(RESOURCE_NAME)+RESOURCE_NAME.length());
        			}
        			rvalue += s + '\n';
                }
    			try {
    				in.close();
    			} catch (java.io.IOException exc) {
    				main.printMessage(exc.toString());
    			}
    		} catch (java.io.IOException exc) {
    			main.printMessage(exc.toString());
    			in.close();
    		}
    	} catch (java.io.IOException exc) {
    		main.printMessage(exc.toString());
    	}
		webApplicationTextArea.setText(rvalue);
		webApplicationTextArea.setCaretPosition(0);		
    }
    
    /**
     * The only template method that enables the SID field so the user can type into it.
     */
    public void oracleConfig() {
		sidTextField.setEnabled(true);
		sidTextField.setEditable(true);
		// The SID read here is whatever the field already held, sid by default. An SID typed after
		// choosing Oracle takes effect only when Save changes renders again.
		getParameters();
		String fileSource = main.getArchiverBaseDir()+"/templates/datasource/datasource-oracle.xml.tpt";
		String rvalue = new String();
		String s = new String();
        try {
        	DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(fileSource)));
           	try {
        		while ((s = in.readLine()) != null) {
        			if (s.indexOf(CONTEXT_NAME)!=-1) {
        				s = s.substring(0, s.indexOf(CONTEXT_NAME))+
        						context_Name+
        						s.substring(s.indexOf(CONTEXT_NAME)+CONTEXT_NAME.length());
        			}
        			if (s.indexOf(RESOURCE_NAME)!=-1) {
        				s = s.substring(0, s.indexOf(RESOURCE_NAME))+
        						resource_Name+
        						s.substring(s.indexOf(RESOURCE_NAME)+RESOURCE_NAME.length());
        			}
        			if (s.indexOf(DRIVER_CLASS_NAME)!=-1) {
        				s = s.substring(0, s.indexOf(DRIVER_CLASS_NAME))+
        						driver_Class_Name+
        						s.substring(s.indexOf(DRIVER_CLASS_NAME)+DRIVER_CLASS_NAME.length());
        			}
        			if (s.indexOf(IP_ADDRESS)!=-1) {
       					s = s.substring(0, s.indexOf(IP_ADDRESS))+
        						ip_Address+
        						s.substring(s.indexOf(IP_ADDRESS)+IP_ADDRESS.length());
        			}
        			if (s.indexOf(PORT)!=-1) {
        				s = s.substring(0, s.indexOf(PORT))+
        						port+
        						s.substring(s.indexOf(PORT)+PORT.length());
        			}
        			if (s.indexOf(DATABASE_NAME)!=-1) {
        				s = s.substring(0, s.indexOf(DATABASE_NAME))+
        						database_Name+
        						s.substring(s.indexOf(DATABASE_NAME)+DATABASE_NAME.length());
        			}
        			if (s.indexOf(USER_NAME)!=-1) {
        				s = s.substring(0, s.indexOf(USER_NAME))+
        						user_Name+
        						s.substring(s.indexOf(USER_NAME)+USER_NAME.length());
        			}
        			if (s.indexOf(USER_PASSWORD)!=-1) {
        				s = s.substring(0, s.indexOf(USER_PASSWORD))+
        						user_Password+
        						s.substring(s.indexOf(USER_PASSWORD)+USER_PASSWORD.length());
        			}
        			if (s.indexOf(MAX_ACTIVE)!=-1) {
        				s = s.substring(0, s.indexOf(MAX_ACTIVE))+
        						max_Active+
        						s.substring(s.indexOf(MAX_ACTIVE)+MAX_ACTIVE.length());
        			}
        			if (s.indexOf(MAX_IDLE)!=-1) {
        				s = s.substring(0, s.indexOf(MAX_IDLE))+
        						max_Idle+
        						s.substring(s.indexOf(MAX_IDLE)+MAX_IDLE.length());
        			}
        			if (s.indexOf(MAX_WAIT)!=-1) {
        				s = s.substring(0, s.indexOf(MAX_WAIT))+
        						max_Wait+
        						s.substring(s.indexOf(MAX_WAIT)+MAX_WAIT.length());
        			}
        			// In the Oracle template the first <SID> on a line receives the trimmed,
        			// escaped field text.
        			if (s.indexOf(SID)!=-1) {
        				s = s.substring(0, s.indexOf(SID))+
        						sid+
        						s.substring(s.indexOf(SID)+SID.length());
        			}
        			rvalue += s + '\n';
                }
    			try {
    				in.close();
    			} catch (java.io.IOException exc) {
    				main.printMessage(exc.toString());
    			}
    		} catch (java.io.IOException exc) {
    			main.printMessage(exc.toString());
    			in.close();
    		}
    	} catch (java.io.IOException exc) {
    		main.printMessage(exc.toString());
    	}
		resourceFactoryTextArea.setText(rvalue);
		resourceFactoryTextArea.setCaretPosition(0);
		// The Oracle web template gets the same resource-name-only pass.
		fileSource = main.getArchiverBaseDir()+"/templates/datasource/web.oracle.xml.tpt";
		rvalue = new String();
		s = new String();
        try {
        	DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(fileSource)));
           	try {
        		while ((s = in.readLine()) != null) {
	       			if (s.indexOf(RESOURCE_NAME)!=-1) {
        				s = s.substring(0, s.indexOf(RESOURCE_NAME))+
        						resource_Name+
        						s.substring(s.indexOf(RESOURCE_NAME)+RESOURCE_NAME.length());
        			}
        			rvalue += s + '\n';
                }
    			try {
    				in.close();
    			} catch (java.io.IOException exc) {
    				main.printMessage(exc.toString());
    			}
    		} catch (java.io.IOException exc) {
    			main.printMessage(exc.toString());
    			in.close();
    		}
    	} catch (java.io.IOException exc) {
    		main.printMessage(exc.toString());
    	}
		webApplicationTextArea.setText(rvalue);
		webApplicationTextArea.setCaretPosition(0);
    }
    
    /**
     * The Generic template uses the same full set of placeholders as the others; its radio button
     * sets port 9999. The driver class field keeps whatever the user typed; its default is the text "driver
     * class name".
     */
    public void genericConfig() {
		// Leaving Oracle for Generic disables the SID field again but keeps whatever SID was
		// typed.
		sidTextField.setEnabled(false);
		sidTextField.setEditable(false);
		getParameters();
		// The generic datasource template goes through the same token steps, so its rendered text
		// carries whatever driver class, port and address the form holds.
		String fileSource = main.getArchiverBaseDir()+"/templates/datasource/datasource-generic.xml.tpt";
		String rvalue = new String();
		String s = new String();
        try {
        	DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(fileSource)));
           	try {
        		while ((s = in.readLine()) != null) {
        			if (s.indexOf(CONTEXT_NAME)!=-1) {
        				s = s.substring(0, s.indexOf(CONTEXT_NAME))+
        						context_Name+
        						s.substring(s.indexOf(CONTEXT_NAME)+CONTEXT_NAME.length());
        			}
        			if (s.indexOf(RESOURCE_NAME)!=-1) {
        				s = s.substring(0, s.indexOf(RESOURCE_NAME))+
        						resource_Name+
        						s.substring(s.indexOf(RESOURCE_NAME)+RESOURCE_NAME.length());
        			}
        			if (s.indexOf(DRIVER_CLASS_NAME)!=-1) {
        				s = s.substring(0, s.indexOf(DRIVER_CLASS_NAME))+
        						driver_Class_Name+
        						s.substring(s.indexOf(DRIVER_CLASS_NAME)+DRIVER_CLASS_NAME.length());
        			}
        			if (s.indexOf(IP_ADDRESS)!=-1) {
       					s = s.substring(0, s.indexOf(IP_ADDRESS))+
        						ip_Address+
        						s.substring(s.indexOf(IP_ADDRESS)+IP_ADDRESS.length());
        			}
        			if (s.indexOf(PORT)!=-1) {
        				s = s.substring(0, s.indexOf(PORT))+
        						port+
        						s.substring(s.indexOf(PORT)+PORT.length());
        			}
        			if (s.indexOf(DATABASE_NAME)!=-1) {
        				s = s.substring(0, s.indexOf(DATABASE_NAME))+
        						database_Name+
        						s.substring(s.indexOf(DATABASE_NAME)+DATABASE_NAME.length());
        			}
        			if (s.indexOf(USER_NAME)!=-1) {
        				s = s.substring(0, s.indexOf(USER_NAME))+
        						user_Name+
        						s.substring(s.indexOf(USER_NAME)+USER_NAME.length());
        			}
        			if (s.indexOf(USER_PASSWORD)!=-1) {
        				s = s.substring(0, s.indexOf(USER_PASSWORD))+
        						user_Password+
        						s.substring(s.indexOf(USER_PASSWORD)+USER_PASSWORD.length());
        			}
        			if (s.indexOf(MAX_ACTIVE)!=-1) {
        				s = s.substring(0, s.indexOf(MAX_ACTIVE))+
        						max_Active+
        						s.substring(s.indexOf(MAX_ACTIVE)+MAX_ACTIVE.length());
        			}
        			if (s.indexOf(MAX_IDLE)!=-1) {
        				s = s.substring(0, s.indexOf(MAX_IDLE))+
        						max_Idle+
        						s.substring(s.indexOf(MAX_IDLE)+MAX_IDLE.length());
        			}
        			if (s.indexOf(MAX_WAIT)!=-1) {
        				s = s.substring(0, s.indexOf(MAX_WAIT))+
        						max_Wait+
        						s.substring(s.indexOf(MAX_WAIT)+MAX_WAIT.length());
        			}
        			if (s.indexOf(SID)!=-1) {
        				s = s.substring(0, s.indexOf(SID))+
        						sid+
        						s.substring(s.indexOf(SID)+SID.length());
        			}
        			rvalue += s + '\n';
                }
    			try {
    				in.close();
    			} catch (java.io.IOException exc) {
    				main.printMessage(exc.toString());
    			}
    		} catch (java.io.IOException exc) {
    			main.printMessage(exc.toString());
    			in.close();
    		}
    	} catch (java.io.IOException exc) {
    		main.printMessage(exc.toString());
    	}
		resourceFactoryTextArea.setText(rvalue);
		resourceFactoryTextArea.setCaretPosition(0);
		// The generic web template gets only the resource name, like the others.
		fileSource = main.getArchiverBaseDir()+"/templates/datasource/web.generic.xml.tpt";
		rvalue = new String();
		s = new String();
        try {
        	DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(fileSource)));
           	try {
        		while ((s = in.readLine()) != null) {
	       			if (s.indexOf(RESOURCE_NAME)!=-1) {
        				s = s.substring(0, s.indexOf(RESOURCE_NAME))+
        						resource_Name+
        						s.substring(s.indexOf(RESOURCE_NAME)+RESOURCE_NAME.length());
        			}
        			rvalue += s + '\n';
                }
    			try {
    				in.close();
    			} catch (java.io.IOException exc) {
    				main.printMessage(exc.toString());
    			}
    		} catch (java.io.IOException exc) {
    			main.printMessage(exc.toString());
    			in.close();
    		}
    	} catch (java.io.IOException exc) {
    		main.printMessage(exc.toString());
    	}
		webApplicationTextArea.setText(rvalue);
		// Leaves the caret at the start of the web text, as the datasource tab does above.
		webApplicationTextArea.setCaretPosition(0);
    }
}
