/*
 * Runs the main Swing window of an SMTP message sender, keeping every table in step with one
 * serialized Settings object. The constructor reads that object from a file, builds four tabs
 * (compose, sent history, templates, joke files) and fills each table through its refresh method.
 * Listener objects reach the private handlers through the static access methods; handlers change
 * config or the text fields, then rebuild table models and button states. Sending walks the
 * selected recipients, adds each to history and saves config. Closing the window only sets a flag
 * that waitForClose polls before saving and disposing.
 */
package GalriRel.GUI;

import GalriRel.Configs.Contact;
import GalriRel.Configs.MailGroup;
import GalriRel.Configs.SendParams;
import GalriRel.Configs.SentMessage;
import GalriRel.Configs.Settings;
import GalriRel.Jokes.Joke;
import GalriRel.Jokes.JokeDirectory;
import GalriRel.Jokes.JokeImporter;
import GalriRel.Jokes.JokeStore;
import GalriRel.monitor.StatusMonitor;
import GalriRel.util.DateFormatter;
import GalriRel.util.FileNameFilter;
import GalriRel.util.JokesFolderChecker;
import GalriRel.util.Logger;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.Date;
import java.util.Properties;
import java.util.Random;

import javax.help.HelpSet;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * основное окно приложения...
 * 
 */
public class MainFrame extends JFrame {
    private JButton addressBookButton;
    private JButton aboutButton;
    private JButton addRecipientButton;
    private JButton configButton;
    private JButton removeRecipientButton;
    private JButton moveRecipientDownButton;
    private JButton editRecipientButton;
    private JButton helpButton;
    private JButton newJokeButton;
    private JButton deleteJokeButton;
    private JButton editJokeButton;
    private JButton enjoyButton;
    private JButton sendButton;
    private JButton addTemplateButton;
    private JButton deleteTemplateButton;
    private JButton moveTemplateDownButton;
    private JButton editTemplateButton;
    private JButton moveTemplateUpButton;
    private JButton moveRecipientUpButton;
    private JComboBox addressBookCombo;
    private JLabel lengthLabel;
    private JLabel topicLabel;
    private JPanel addressPanel;
    private JPanel addressButtonsPanel;
    private JPanel addressTopPanel;
    private JPanel sendButtonPanel;
    private JPanel enjoyPanel;
    private JPanel jokesPanel;
    private JPanel jokesButtonsPanel;
    private JPanel messagePanel;
    private JPanel toolbarPanel;
    private JPanel statusPanel;
    private JPanel templatesPanel;
    private JPanel templatesButtonsPanel;
    private JPanel topicPanel;
    private JPanel topicInnerPanel;
    private JPanel toolbarInnerPanel;
    private JScrollPane addressScrollPane;
    private JScrollPane messageScrollPane;
    private JScrollPane historyScrollPane;
    private JScrollPane jokesScrollPane;
    private JScrollPane templatesScrollPane;
    private JSeparator addressSeparator;
    private JSeparator templatesSeparator;
    private JSplitPane mainSplitPane;
    private JTabbedPane tabbedPane;
    private JTable addressTable;
    private JTable historyTable;
    private JTable jokesTable;
    private JTable templatesTable;
    private JTextArea messageArea;
    private JTextField statusField;
    private JTextField topicField;
    /**
     * Loader of this class, used by loadHelp to find the help set resource named "Help" on the
     * class path.
     */
    private ClassLoader classLoader;
    private URL helpSetUrl;
    /**
     * Stays null when loadHelp cannot build the help set; showHelp then fails inside its try block
     * and shows an error dialog instead of the help window.
     */
    private HelpSet helpSet;
    // имя файла конфигурации сохраняемое в папке запуска программы...
    private String configFile = "GalriRel.dat";
    // имя файла лога действий сохраняемое в папке запуска программы...
    private String logFile = "GalriRel.log";
    // настройки программы (рассылка и доставка)...
    private Settings config = new Settings();
    // строка статуса обычная...
    String idleStatus = "Выбор абонентов и набор текста сообщения...";
    // время запуска программы...
    private long startTime = System.currentTimeMillis();
    // для отслеживания времени клавиш для логики работы интерфейса...
    long lastKeyTime = System.currentTimeMillis();
    // для отслеживания двойного нажатия по таблице шаблонов...
    private long lastConfigClickTime = 0;
    // для отслеживания нажатости CTRL...
    private boolean ctrlPressed = false;
    // для отслеживания двойного нажатия на таблице истории...
    private long lastHistoryClickTime = 0;
    // отрисовщики ячеек таблиц истории и шаблонов...
    DefaultTableCellRenderer toCellRenderer = new RecipientCellRenderer(this);
    /**
     * Renderers are created once and reused: refreshHistory attaches toCellRenderer to the "Кому"
     * column and this one to the "Сообщение" column, and both columns hold the whole SentMessage
     * object rather than a string.
     */
    DefaultTableCellRenderer messageCellRenderer = new MessageCellRenderer(this);
    /**
     * Attached by refreshTemplates to the "Сообщение" column of the templates table, whose cells
     * hold the whole Contact object.
     */
    DefaultTableCellRenderer bodyCellRenderer = new TemplateCellRenderer(this);
    // имя папки с файлами приколов (в этой же папке)...
    private String jokesFolder = "jokes";
    // для хранения списка файлов анекдотов...
    private Object[][] jokeData = null;
    /**
     * Parallel to jokeData: row i of the jokes table shows jokeData[i] and comes from file
     * jokeFileNames[i], so the jokes handlers turn the selected row straight into a file name.
     * Both stay null until loadJokes passes its folder check.
     */
    private String[] jokeFileNames = null;

    /**
     * Set by onWindowClose and read by the thread looping in waitForClose; volatile makes the
     * write visible to that thread without locking.
     */
    private volatile boolean closeRequested = false;
    
    // создание основной формы, загрузка данных и прочее...
    public MainFrame() {
        // Загружаем настройки...
       System.out.print("==> Read Config to '"+configFile+"' file... ");
        // A missing file keeps the default Settings from the field initializer, and an unreadable
        // or incompatible file is replaced by a fresh Settings, so a bad config does not stop
        // startup.
        try {
            // если файл конфигурации существует в папке запуска программы...
            if (new File(configFile).exists()) {
                // читаем настройки из файла...
                FileInputStream file = null;
                try {
                    // Reads exactly one serialized object and casts it; a stream error or a wrong
                    // type both land in the catch below.
                    ObjectInputStream in = new ObjectInputStream(file = new FileInputStream(configFile));
                    config = (Settings) in.readObject();
                    System.out.println("[Ok]");
                } catch (Exception e) {
                    // если чтение прошло с ошибкой, создаем новый конфиг...
                    config = new Settings();
                    System.out.println("[Error]");
                } finally {
                    // The file stream itself is closed, as a bad header leaves no object stream;
                    // file is null only when opening it throws, and that exception is swallowed.
                    try {file.close();} catch (Exception e) {}
                }
            }
        } catch (Exception e) {}
        // Построение компонентов (объектов и окон) и их инициализация...
        buildComponents();
        // загрузка набора помощи...
        loadHelp();
        // добавляем монитор в нижнюю часть панели абонентов...
        addressPanel.add(new StatusMonitor(), BorderLayout.SOUTH);
        // Обновляем адресные книги, список адресов, список шаблонов и истории...
        refreshAddressBooks();
        // The three refreshes need both the loaded config and the built tables, which is why they
        // run after buildComponents and the config read.
        refreshHistory();
        refreshTemplates();
        // Установка расположения делителя на главной форме вручную...
        mainSplitPane.setDividerLocation(200);
        // Ввод в протокол лога данных о запуске программы...
        try {
            // Each log call builds a new Logger on the same file; a logging failure is ignored so
            // it cannot block startup.
            new Logger(logFile).log("Start...");
        } catch (Exception e) {}
        // Установка в строке статуса обычной строки...
        setStatus(idleStatus);
        // Проверка папки с приколами и заполнение таблицы развлечений...
        loadJokes();
        System.out.println("Working...");
    }

    /**
     * Looks up the help set named "Help" through this class's loader and builds it; on failure
     * only a console message is printed and helpSet stays null.
     */
    private void loadHelp() {
        classLoader = findClassLoader();
        helpSetUrl = HelpSet.findHelpSet(classLoader, "Help");
        try {
            helpSet = new HelpSet(classLoader, helpSetUrl);
        } catch (Exception e) {
            System.err.println(
                    "Could not create the master HelpSet");
        }
    }

    private ClassLoader findClassLoader() {
        return this.getClass().getClassLoader();
    }

    /**
     * Blocks the calling thread, checking once a second, until a window close has been requested,
     * then runs shutdown on that same thread. Because the frame uses DO_NOTHING_ON_CLOSE, this
     * loop is what turns a close request into saving config, so a close can take up to a second to
     * act.
     */
    public void waitForClose () {
        while (!closeRequested) {
            try { Thread.sleep(1000); } catch (Exception e) {}
        }
        shutdown();
    }

    /**
     * Creates every widget first, then sets layouts, icons, tooltips and one listener object per
     * action, each given this frame so it can call back through the static access methods. Tables
     * start with empty models; refreshAddressList, refreshHistory, refreshTemplates and loadJokes
     * later replace those models with data from config and the jokes folder. Icons are read from
     * /resources on the class path, so each listed image must be present there.
     */
    private void buildComponents() {
        toolbarPanel = new JPanel();
        toolbarInnerPanel = new JPanel();
        helpButton = new JButton();
        configButton = new JButton();
        aboutButton = new JButton();
        tabbedPane = new JTabbedPane();
        mainSplitPane = new JSplitPane();
        addressPanel = new JPanel();
        addressTopPanel = new JPanel();
        addressBookButton = new JButton();
        addressBookCombo = new JComboBox();
        addressButtonsPanel = new JPanel();
        addRecipientButton = new JButton();
        editRecipientButton = new JButton();
        removeRecipientButton = new JButton();
        addressSeparator = new JSeparator();
        moveRecipientUpButton = new JButton();
        moveRecipientDownButton = new JButton();
        addressScrollPane = new JScrollPane();
        addressTable = new JTable();
        messagePanel = new JPanel();
        topicPanel = new JPanel();
        topicInnerPanel = new JPanel();
        topicLabel = new JLabel();
        topicField = new JTextField();
        lengthLabel = new JLabel();
        enjoyPanel = new JPanel();
        enjoyButton = new JButton();
        messageScrollPane = new JScrollPane();
        messageArea = new JTextArea();
        sendButtonPanel = new JPanel();
        sendButton = new JButton();
        historyScrollPane = new JScrollPane();
        historyTable = new JTable();
        templatesPanel = new JPanel();
        templatesButtonsPanel = new JPanel();
        addTemplateButton = new JButton();
        editTemplateButton = new JButton();
        deleteTemplateButton = new JButton();
        templatesSeparator = new JSeparator();
        moveTemplateUpButton = new JButton();
        moveTemplateDownButton = new JButton();
        templatesScrollPane = new JScrollPane();
        templatesTable = new JTable();
        jokesPanel = new JPanel();
        jokesButtonsPanel = new JPanel();
        newJokeButton = new JButton();
        editJokeButton = new JButton();
        deleteJokeButton = new JButton();
        jokesScrollPane = new JScrollPane();
        jokesTable = new JTable();
        statusPanel = new JPanel();
        statusField = new JTextField();

        // Swing itself ignores the close box; the window listener and waitForClose handle closing
        // instead.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("GalriRel && Mail light sender (Version 3.5)..."); // название окошка...
        setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR)); // вид курсора (при запуске) по умолчанию...

        addWindowListener(new MainWindowListener(this));

        toolbarPanel.setLayout(new BorderLayout());

        toolbarInnerPanel.setLayout(new BorderLayout());

        helpButton.setIcon(new ImageIcon(getClass().getResource("/resources/Help.png"))); // NOI18N
        helpButton.setText("Помощь"); // NOI18N
        helpButton.setToolTipText("Окошко помощи по настройке и эксплуатации программы..."); // NOI18N
        helpButton.addActionListener(new ShowHelpListener(this));
        toolbarInnerPanel.add(helpButton, BorderLayout.WEST);

        configButton.setIcon(new ImageIcon(getClass().getResource("/resources/Config.png"))); // NOI18N
        configButton.setText("Настройка"); // NOI18N
        configButton.setToolTipText("Настройка основных параметров программы..."); // NOI18N
        configButton.addActionListener(new EditSettingsListener(this));
        toolbarInnerPanel.add(configButton, BorderLayout.CENTER);

        aboutButton.setIcon(new ImageIcon(getClass().getResource("/resources/About.png"))); // NOI18N
        aboutButton.setText("О программе"); // NOI18N
        aboutButton.setToolTipText("Окошко информации о программе и координаты разработчика..."); // NOI18N
        aboutButton.addActionListener(new ShowAboutListener(this));
        toolbarInnerPanel.add(aboutButton, BorderLayout.EAST);

        toolbarPanel.add(toolbarInnerPanel, BorderLayout.CENTER);

        getContentPane().add(toolbarPanel, BorderLayout.NORTH);

        tabbedPane.setBorder(new BevelBorder(BevelBorder.RAISED));

        tabbedPane.setTabPlacement(JTabbedPane.BOTTOM);

        addressPanel.setLayout(new BorderLayout());

        addressTopPanel.setLayout(new BorderLayout());

        addressBookButton.setIcon(new ImageIcon(getClass().getResource("/resources/id_card.png"))); // NOI18N
        addressBookButton.addActionListener(new ManageAddressBooksListener(this));
        addressTopPanel.add(addressBookButton, BorderLayout.WEST);

        addressBookCombo.addActionListener(new RefreshAddressesListener(this));
        addressTopPanel.add(addressBookCombo, BorderLayout.CENTER);

        addressPanel.add(addressTopPanel, BorderLayout.NORTH);

        // Six rows hold the three edit buttons, the separator and the two move buttons, one per
        // cell.
        addressButtonsPanel.setLayout(new GridLayout(6, 1));

        addressButtonsPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        addRecipientButton.setIcon(new ImageIcon(getClass().getResource("/resources/Plus.png"))); // NOI18N
        addRecipientButton.setToolTipText("Добавление нового абонента в список..."); // NOI18N
        addRecipientButton.addActionListener(new AddAddressListener(this));
        addressButtonsPanel.add(addRecipientButton);

        editRecipientButton.setIcon(new ImageIcon(getClass().getResource("/resources/User.png"))); // NOI18N
        editRecipientButton.setToolTipText("Правка данных об выбранном абоненте..."); // NOI18N
        editRecipientButton.addActionListener(new EditAddressListener(this));
        addressButtonsPanel.add(editRecipientButton);

        removeRecipientButton.setIcon(new ImageIcon(getClass().getResource("/resources/Minus.png"))); // NOI18N
        removeRecipientButton.setToolTipText("Удаление абонента из списка..."); // NOI18N
        removeRecipientButton.addActionListener(new DeleteAddressListener(this));
        addressButtonsPanel.add(removeRecipientButton);

        addressButtonsPanel.add(addressSeparator);

        moveRecipientUpButton.setIcon(new ImageIcon(getClass().getResource("/resources/Up.png"))); // NOI18N
        moveRecipientUpButton.setToolTipText("Переместить в списке имя абонента на одну позицию вверх..."); // NOI18N
        moveRecipientUpButton.addActionListener(new MoveRecipientUpListener(this));
        addressButtonsPanel.add(moveRecipientUpButton);

        moveRecipientDownButton.setIcon(new ImageIcon(getClass().getResource("/resources/Down.png"))); // NOI18N
        moveRecipientDownButton.setToolTipText("Переместить в списке имя абонента на одну позицию вниз..."); // NOI18N
        moveRecipientDownButton.addActionListener(new MoveAddressDownListener(this));
        addressButtonsPanel.add(moveRecipientDownButton);
        addressPanel.add(addressButtonsPanel, BorderLayout.WEST);

        addressScrollPane.setBorder(new BevelBorder(BevelBorder.RAISED));

        addressTable.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        // заголовок единственного столбца таблицы списка абонентов для рассылки сообщений
        addressTable.setModel(new RecipientsTableModel(this, new Object[0][], new String[]{"Имя"}));
        // подсказка таблицы абонентов закладки 'Сообщение'...
        addressTable.setToolTipText("Список абонентов - получателей сообщений..."); // NOI18N
        addressTable.setIntercellSpacing(new Dimension(1, 2));
        addressTable.setMinimumSize(new Dimension(15, 48));
        // The frame's entry points for this table are accessOnAddressKeyReleased and
        // accessOnAddressClick, which recompute button and send states from the current selection.
        addressTable.addKeyListener(new AddressKeyListener(this));
        addressTable.addMouseListener(new AddressMouseListener(this));
        addressScrollPane.setViewportView(addressTable);

        addressPanel.add(addressScrollPane, BorderLayout.CENTER);

        mainSplitPane.setLeftComponent(addressPanel);

        messagePanel.setLayout(new BorderLayout());

        topicPanel.setLayout(new BorderLayout());

        topicPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        topicInnerPanel.setLayout(new BorderLayout());

        topicLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 24));
        // надпись у поля ввода темы закладки 'Сообщение'...
        topicLabel.setText("Тема:"); // NOI18N
        topicInnerPanel.add(topicLabel, BorderLayout.WEST);

        topicField.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 24));
        // поле ввода темы закладки 'Сообщение'...
        topicField.setToolTipText("Тема отправляемого сообщения (не более 15 символов)..."); // NOI18N
        // The topic handler limitTopicLength enforces the 15-character limit named in the tooltip
        // and refreshes the length counter after each key.
        topicField.addKeyListener(new TopicKeyListener(this));
        topicInnerPanel.add(topicField, BorderLayout.CENTER);

        lengthLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 24));
        // Shows the combined length computed in updateSendButton: the topic in parentheses plus
        // the message text.
        topicInnerPanel.add(lengthLabel, BorderLayout.EAST);

        topicPanel.add(topicInnerPanel, BorderLayout.CENTER);

        enjoyPanel.setLayout(new BorderLayout());

        enjoyButton.setIcon(new ImageIcon(getClass().getResource("/resources/smile.png"))); // NOI18N
        // Disabled until loadJokes finds at least one joke file.
        enjoyButton.setEnabled(false);
        enjoyButton.addActionListener(new EnjoyRandomJokeListener(this));
        enjoyPanel.add(enjoyButton, BorderLayout.CENTER);

        topicPanel.add(enjoyPanel, BorderLayout.EAST);

        messagePanel.add(topicPanel, BorderLayout.NORTH);

        messageArea.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 24));
        messageArea.setLineWrap(true);
        // текстовое поле ввода основного текста (сообщения) закладки 'Сообщение'...
        messageArea.setToolTipText("Текст сообщения любой длины..."); // NOI18N
        messageArea.setWrapStyleWord(true);
        // Message keys reach onMessageKey and onMessageKeyReleased, where Enter can send and every
        // release recomputes the send button.
        messageArea.addKeyListener(new MessageKeyListener(this));
        messageScrollPane.setViewportView(messageArea);

        messagePanel.add(messageScrollPane, BorderLayout.CENTER);

        sendButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        sendButton.setIcon(new ImageIcon(getClass().getResource("/resources/EnvelopeIn.png"))); // NOI18N
        // надпись кнопки отправки и подсказка 1-ой закладки...
        sendButton.setText("Отправить");
        sendButton.setToolTipText("Немедленно отправить текст выбранным абонентам...");
        // Both this button and Enter in the message area end in sendMessages.
        sendButton.addActionListener(new SendMessageListener(this));
        sendButtonPanel.add(sendButton);

        messagePanel.add(sendButtonPanel, BorderLayout.SOUTH);

        mainSplitPane.setRightComponent(messagePanel);

        // закладка с текстом 'Сообщение', 1-ая закладка...
        tabbedPane.addTab("Сообщение", new ImageIcon(getClass().getResource("/resources/document_into.png")), mainSplitPane); // NOI18N

        // заголовки четырех столбцов таблицы списка истории отправленных сообщений
        historyTable.setModel(new HistoryTableModel(this, new Object[0][],
                new String[]{"Дата и время", "Кому", "Тема", "Сообщение"}));
        // подсказка таблицы закладки 'История', 2-ой закладки...
        historyTable.setToolTipText("Перечень последних отправленных сообщений..."); // NOI18N

        // Enter and a double click on a history row both load that message back into the compose
        // tab through applyHistoryEntry.
        historyTable.addKeyListener(new HistoryKeyListener(this));
        historyTable.addMouseListener(new HistoryMouseListener(this));
        historyScrollPane.setViewportView(historyTable);

        // закладка с текстом 'История', 2-ая закладка...
        tabbedPane.addTab("История", new ImageIcon(getClass().getResource("/resources/document_preferences.png")), historyScrollPane); // NOI18N

        templatesPanel.setLayout(new BorderLayout());

        // Same six-cell layout as the address buttons: three edit buttons, a separator and two
        // move buttons.
        templatesButtonsPanel.setLayout(new GridLayout(6, 1));

        templatesButtonsPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        addTemplateButton.setIcon(new ImageIcon(getClass().getResource("/resources/note.png"))); // NOI18N
        addTemplateButton.setToolTipText("Добавление нового шаблона в список..."); // NOI18N
        addTemplateButton.addActionListener(new AddTemplateListener(this));
        templatesButtonsPanel.add(addTemplateButton);

        editTemplateButton.setIcon(new ImageIcon(getClass().getResource("/resources/note_edit.png"))); // NOI18N
        editTemplateButton.setToolTipText("Правка шаблона..."); // NOI18N
        editTemplateButton.addActionListener(new EditTemplateListener(this));
        templatesButtonsPanel.add(editTemplateButton);

        deleteTemplateButton.setIcon(new ImageIcon(getClass().getResource("/resources/note_delete.png"))); // NOI18N
        deleteTemplateButton.setToolTipText("Удаление шаблона из списка..."); // NOI18N
        deleteTemplateButton.addActionListener(new DeleteTemplateListener(this));
        templatesButtonsPanel.add(deleteTemplateButton);

        templatesButtonsPanel.add(templatesSeparator);

        moveTemplateUpButton.setIcon(new ImageIcon(getClass().getResource("/resources/Up.png"))); // NOI18N
        moveTemplateUpButton.setToolTipText("Переместить в списке шаблон на одну позицию вверх..."); // NOI18N
        moveTemplateUpButton.addActionListener(new MoveTemplateUpListener(this));
        templatesButtonsPanel.add(moveTemplateUpButton);

        moveTemplateDownButton.setIcon(new ImageIcon(getClass().getResource("/resources/Down.png"))); // NOI18N
        moveTemplateDownButton.setToolTipText("Переместить в списке шаблон на одну позицию вниз..."); // NOI18N
        moveTemplateDownButton.addActionListener(new MoveTemplateDownListener(this));
        templatesButtonsPanel.add(moveTemplateDownButton);

        templatesPanel.add(templatesButtonsPanel, BorderLayout.WEST);

        // заголовки двух столбцов таблицы списка шаблонов сообщений
        templatesTable.setModel(new TemplatesTableModel(this, new Object[0][],
                new String[]{"Тема", "Сообщение"}));
        // подсказка таблицы закладки 'Шаблоны', 3-ей закладки...
        templatesTable.setToolTipText("Перечень пользовательских шаблонов сообщений..."); // NOI18N
        // Enter or a double click on a template row copies its topic and text into the compose tab
        // through applyTemplate.
        templatesTable.addKeyListener(new TemplatesKeyListener(this));
        templatesTable.addMouseListener(new TemplatesMouseListener(this));
        templatesScrollPane.setViewportView(templatesTable);

        templatesPanel.add(templatesScrollPane, BorderLayout.CENTER);

        // закладка с текстом 'Шаблоны' 3-я закладка...
        tabbedPane.addTab("Шаблоны", new ImageIcon(getClass().getResource("/resources/document_new.png")), templatesPanel); // NOI18N

        jokesPanel.setLayout(new BorderLayout());

        // Six rows for three buttons, so the lower half of this column stays empty.
        jokesButtonsPanel.setLayout(new GridLayout(6, 1));

        jokesButtonsPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        newJokeButton.setIcon(new ImageIcon(getClass().getResource("/resources/note.png"))); // NOI18N
        newJokeButton.setToolTipText("Создание нового файла развлечений..."); // NOI18N
        newJokeButton.addActionListener(new AddJokeListener(this));
        jokesButtonsPanel.add(newJokeButton);

        editJokeButton.setIcon(new ImageIcon(getClass().getResource("/resources/note_edit.png"))); // NOI18N
        editJokeButton.setToolTipText("Правка файла развлечений..."); // NOI18N
        editJokeButton.addActionListener(new EditJokeListener(this));
        jokesButtonsPanel.add(editJokeButton);

        deleteJokeButton.setIcon(new ImageIcon(getClass().getResource("/resources/note_delete.png"))); // NOI18N
        deleteJokeButton.setToolTipText("Удаление файла развлечений..."); // NOI18N
        deleteJokeButton.addActionListener(new DeleteJokeFileListener(this));
        jokesButtonsPanel.add(deleteJokeButton);

        jokesPanel.add(jokesButtonsPanel, BorderLayout.WEST);

        // заголовки трех столбцов таблицы списка файлов и анекдотов
        jokesTable.setModel(new JokesTableModel(this, new Object[0][],
                new String[]{"Тема", "Наименование", "Кол-во"}));
        // Enter previews the selected joke file at once; a click previews it only when it follows
        // the previous one within 300 ms, as tested in previewJoke.
        jokesTable.addKeyListener(new JokesKeyListener(this));
        jokesTable.addMouseListener(new JokesMouseListener(this));
        jokesScrollPane.setViewportView(jokesTable);

        jokesPanel.add(jokesScrollPane, BorderLayout.CENTER);

        // закладка с текстом 'Развлечения' 4-я закладка...
        tabbedPane.addTab("Развлечения", new ImageIcon(getClass().getResource("/resources/sorcerer.png")), jokesPanel); // NOI18N

        getContentPane().add(tabbedPane, BorderLayout.CENTER);

        statusPanel.setLayout(new BorderLayout());

        statusPanel.setBorder(new EtchedBorder());

        statusField.setEditable(false);
        statusField.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        statusField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        statusField.setToolTipText("Отображение состояния отправки сообщений...");
        statusPanel.add(statusField, BorderLayout.CENTER);

        getContentPane().add(statusPanel, BorderLayout.SOUTH);

        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers a 640x480 window: on a 1920x1080 screen the origin is (640, 300).
        setBounds((d.width-640)/2, (d.height-480)/2, 640, 480);
    }

    /**
     * Opens the joke editor with no joke and no file name; on result 1 saves the edited object
     * under the typed name plus the JokeDirectory extension, then rescans the folder so the table
     * and jokeFileNames stay aligned.
     */
    private void addJoke (ActionEvent evt) {
        JokeEditorDialog jed = new JokeEditorDialog(this, true, null, null);
        jed.setVisible(true);
        if (jed.getResult() == 1) {
            JokeStore.save(jed.getFile(), jokesFolder, jed.getFileName()+"."+JokeDirectory.getExtension());
            loadJokes();
        }
    }

    private void deleteJokeFile (ActionEvent evt) {
        if (jokesTable.getSelectedRow() >= 0) {
            // The selected row indexes jokeFileNames directly, which holds because loadJokes built
            // the table model from the same array in the same order.
            ConfirmDialog dialog = new ConfirmDialog(this, true, "Удалить?", "Вы действительно хотите удалить файл развлечений '"+jokesFolder+File.separator+jokeFileNames[jokesTable.getSelectedRow()]+"'?");
            dialog.setVisible(true);
            if (dialog.getResult() == 1) {
                try {
                    // удаляем сам файл развлечений...
                    File deleteFile = new File (jokesFolder+File.separator+jokeFileNames[jokesTable.getSelectedRow()]);
                    if (deleteFile.exists()) {
                        deleteFile.delete();
                        setStatus("Файл развлечений '"+jokesFolder+File.separator+jokeFileNames[jokesTable.getSelectedRow()]+"' удален...");
                    }
                } catch (Exception e) {
                    System.out.println ("Error: "+e);
                    showError ("Error: "+e);
                }
                try {
                    // удаляем одноименный текстовый файл (.jtxt), если он есть...
                    File deleteFile = new File (jokesFolder+File.separator+jokeFileNames[jokesTable.getSelectedRow()].substring(0, jokeFileNames[jokesTable.getSelectedRow()].length()-6)+".jtxt");
                    if (deleteFile.exists()) {
                        deleteFile.delete();
                        setStatus("Файл развлечений '"+jokesFolder+File.separator+jokeFileNames[jokesTable.getSelectedRow()]+"' удален...");
                    }
                } catch (Exception e) {
                    System.out.println ("Error: "+e);
                    showError ("Error: "+e);
                }
                // Rescanning rebuilds jokeFileNames and the table model, so the row indexes used
                // above no longer apply after this call.
                loadJokes();
            }
        }
    }

    /**
     * Loads the selected file, edits it, and on result 1 writes it back under the same file name.
     * The dialog receives the name with a leading path separator, while JokeStore gets the folder
     * and the bare name.
     */
    private void editJoke (ActionEvent evt) {
        if (jokesTable.getSelectedRow() >= 0) {
            Joke joke = JokeStore.load(jokesFolder, jokeFileNames[jokesTable.getSelectedRow()]);
            JokeEditorDialog jed = new JokeEditorDialog(this, true, joke, File.separator+jokeFileNames[jokesTable.getSelectedRow()]);
            jed.setVisible(true);
            if (jed.getResult() == 1) {
                JokeStore.save(jed.getFile(), jokesFolder, jokeFileNames[jokesTable.getSelectedRow()]);
                loadJokes();
            }
        }
    }

    // Служит для фиксации времени клавиши нужно для работы интерфейса...
    private void recordKeyTime(KeyEvent evt) {
        // Shares lastKeyTime with onJokesClick, so a key event just before a jokes-table click
        // also counts toward the 300 ms test in previewJoke.
        lastKeyTime = System.currentTimeMillis();
    }

    /**
     * Enables edit and delete for the current selection and stamps lastKeyTime, which previewJoke
     * compares against on the next click.
     */
    private void onJokesClick(MouseEvent evt) {
        updateJokesButtons();
        lastKeyTime = System.currentTimeMillis();
    }

    private void previewJoke(MouseEvent evt) {
        // This is a double-click check. lastKeyTime is stamped on the previous release
        // (onJokesClick), so a second press within 300 ms opens the preview. The same field is
        // also stamped by key events through recordKeyTime.
        if (((System.currentTimeMillis() - lastKeyTime) < 300L) && (jokesTable.getSelectedRow() >= 0)) {
            // действие по сдвоенному клику на списке файлов развлечений...
            setStatus("Просмотр файла развлечений...");
            // jokeData holds only subject, header and line count, so the full joke is read from
            // disk on each preview.
            Joke jk = JokeStore.load(jokesFolder, jokeFileNames[jokesTable.getSelectedRow()]);
            ArchiveViewDialog proposeTextDialog = new ArchiveViewDialog(this, true, jk, jokeFileNames[jokesTable.getSelectedRow()]);
            proposeTextDialog.setVisible(true);
            if (proposeTextDialog.getResult() == 1) {
                // если выбор принят – загрузить тему и выбранный текст...
                topicField.setText(jk.getSubject());
                // These fields are set directly, so limitTopicLength, which runs on topic key
                // events, does not cut a longer subject to 15 characters here;
                // updateAddressButtons then recomputes the send state.
                messageArea.setText(proposeTextDialog.getSelectedValue());
                // обновляем состояние кнопок абонентов и отправки...
                updateAddressButtons();
                // переход на первую вкладку (сообщения)...
                tabbedPane.setSelectedIndex(0);
            }
        }
    }

    /**
     * Same flow as previewJoke, but triggered by Enter with no timing check.
     */
    private void previewJokeOnEnter(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // действие по нажатой клавише ввода при захваченном фокусе...
            if (jokesTable.getSelectedRow() >= 0) {
                setStatus("Просмотр файла развлечений...");
                Joke jk = JokeStore.load(jokesFolder, jokeFileNames[jokesTable.getSelectedRow()]);
                ArchiveViewDialog proposeTextDialog = new ArchiveViewDialog(this, true, jk, jokeFileNames[jokesTable.getSelectedRow()]);
                proposeTextDialog.setVisible(true);
                if (proposeTextDialog.getResult() == 1) {
                    // если выбор принят – загрузить тему и выбранный текст...
                    topicField.setText(jk.getSubject());
                    messageArea.setText(proposeTextDialog.getSelectedValue());
                    // обновляем состояние кнопок абонентов и отправки...
                    updateAddressButtons();
                    // переход на первую вкладку (сообщения)...
                    tabbedPane.setSelectedIndex(0);
                }
            }
        }
    }

    /**
     * Picks one joke file and then one line from it, both with the same Random. jokeData.length
     * equals jokeFileNames.length because loadJokes sizes one from the other, so with 4 files
     * nextInt(4) yields an index from 0 to 3 into both arrays.
     */
    private void enjoyRandomJoke(ActionEvent evt) {
        if ((jokeData != null) && (jokeData.length > 0)) {
            // если есть файлы развлечений...
            Random r = new Random(System.currentTimeMillis());
            // выбор случайного файла…
            Joke jk = JokeStore.load(jokesFolder, jokeFileNames[r.nextInt(jokeData.length)]);
            // A file that fails to load or has no lines leaves the fields unchanged; no other file
            // is tried.
            if ((jk != null) && (jk.getLines().size() > 0)) {
                // проверяем на ноль результата после загрузки и на наличие анекдотов в файле...
                topicField.setText(jk.getSubject()); // копируем тему из файла...
                // далее случайный выбор анекдота из файла...
                messageArea.setText((String) jk.getLines().get(r.nextInt(jk.getLines().size())));
                // обновляем состояние кнопок абонентов и отправки...
                updateAddressButtons();
            }
        }
    }
    
    /**
     * The combo selection changed, so the recipient table is rebuilt for the newly selected
     * address book.
     */
    private void refreshAddresses(ActionEvent evt) {
        refreshAddressList();
    }

    /**
     * On result 1 the dialog's list replaces config's groups as a whole, the combo is refilled
     * with its first book selected, and config is written to disk at once.
     */
    private void manageAddressBooks(ActionEvent evt) {
        setStatus("Работа с адресными книгами...");
        AddressBookDialog abd = new AddressBookDialog(this, true, config.getGroups());
        abd.setVisible(true);
        if (abd.getResult() == 1) {
            config.setGroups(abd.getItems());
            refreshAddressBooks();
            saveConfig();
        }
        setStatus(idleStatus);
    }

    /**
     * Works on the selected row; the up button is enabled only for a row above index 0 (see
     * updateTemplateButtons). Config is not saved here, so the new order reaches the file at the
     * next saveConfig, such as after sending or on shutdown.
     */
    private void moveTemplateUp(ActionEvent evt) {
        config.moveTemplateUp(templatesTable.getSelectedRow());
        refreshTemplates();
    }

    private void moveTemplateDown(ActionEvent evt) {
        config.moveTemplateDown(templatesTable.getSelectedRow());
        refreshTemplates();
    }

    private void applyTemplateOnClick(MouseEvent evt) {
        // A press within 300 ms of the last release on the templates table counts as a double
        // click and applies the template.
        if (((System.currentTimeMillis() - lastConfigClickTime) < 300L) && (templatesTable.getSelectedRow() >= 0)) {
            // действие по сдвоенному клику на списке шаблонов...
            applyTemplate((Contact) config.getTemplates().get(templatesTable.getSelectedRow()));
        }
    }

    /**
     * Enter on a selected template applies it immediately, with no timing check.
     */
    private void applyTemplateOnEnter(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // действие по нажатой клавише ввода при захваченном фокусе...
            if (templatesTable.getSelectedRow() >= 0) {
                applyTemplate((Contact) config.getTemplates().get(templatesTable.getSelectedRow()));
            }
        }
    }

    /**
     * Stamps the press time that applyTemplateOnClick compares against and updates the template
     * buttons for the new selection.
     */
    private void onTemplatesPress(MouseEvent evt) {
        lastConfigClickTime = System.currentTimeMillis();
        updateTemplateButtons();
    }

    private void onTemplatesKeyReleased(KeyEvent evt) {
        updateTemplateButtons();
    }

    /**
     * Removes the selected template from config after confirmation and rebuilds the table; the
     * change is not written here and persists at the next saveConfig.
     */
    private void deleteTemplate(ActionEvent evt) {
        setStatus("Уделение шаблона из списка...");
        ConfirmDialog ad = new ConfirmDialog(this, true, "Удалить?", "Вы действительно хотите удалить шаблон из списка?");
        ad.setVisible(true);
        if (ad.getResult() == 1) {
            config.getTemplates().remove(templatesTable.getSelectedRow());
            refreshTemplates();
        }
        setStatus(idleStatus);
    }

    private void editTemplate(ActionEvent evt) {
        setStatus("Правка данных шаблона...");
        // The editor gets the live template list and a one-based row number, while addTemplate
        // passes 0 for a new entry. On result 1 this method only rebuilds the table and saves
        // config; it writes nothing to the list itself.
        MessageEditDialog bed = new MessageEditDialog(this, true, "Правка", config.getTemplates(), templatesTable.getSelectedRow() + 1);
        bed.setVisible(true);
        if (bed.getResult() == 1) {
            refreshTemplates();
            saveConfig();
        }
        setStatus(idleStatus);
    }

    private void addTemplate(ActionEvent evt) {
        setStatus("Добавление нового шаблона...");
        MessageEditDialog bed = new MessageEditDialog(this, true, "Добавление", config.getTemplates(), 0);
        bed.setVisible(true);
        if (bed.getResult() == 1) {
            refreshTemplates();
            saveConfig();
        }
        setStatus(idleStatus);
    }

    /**
     * History is stored oldest first but shown newest first, so row r maps to index size-1-r: with
     * 5 messages, row 0 is index 4, the newest.
     */
    private void applyHistoryOnEnter(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // действие по нажатой клавише ввода при захваченном фокусе...
            if (historyTable.getSelectedRow() >= 0) {
                applyHistoryEntry((SentMessage) config.getSentHistory().get(config.getSentHistory().size() - 1 - historyTable.getSelectedRow()));
            }
        }
    }

    /**
     * Enter recomputes the send state from the current fields and selection and sends only when
     * that allows it, so Enter with no recipient selected does nothing. Control presses are
     * recorded in ctrlPressed.
     */
    private void onMessageKey(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_CONTROL) {
            ctrlPressed = true;
        } else if (evt.getKeyCode() == KeyEvent.VK_ENTER) { // нажата клавиша ввода...
            updateSendButton();
            if (sendButton.isEnabled()) {
                sendMessages();
            }
        }
    }

    /**
     * Stamps the time read by applyHistoryOnClick for double-click detection.
     */
    private void onHistoryPress(MouseEvent evt) {
        lastHistoryClickTime = System.currentTimeMillis();
    }

    private void applyHistoryOnClick(MouseEvent evt) {
        // A press within 300 ms of the last release on the history table counts as a double click.
        if (((System.currentTimeMillis() - lastHistoryClickTime) < 300L) && (historyTable.getSelectedRow() >= 0)) {
            // действие по сдвоенному клику на списке истории...
            applyHistoryEntry((SentMessage) config.getSentHistory().get(config.getSentHistory().size() - 1 - historyTable.getSelectedRow()));
        }
    }

    /**
     * A null helpSet or a broker failure is caught here and reported in an error dialog instead of
     * the help window.
     */
    private void showHelp(ActionEvent evt) {
        try {
           helpSet.createHelpBroker().setDisplayed(true);
        } catch (Exception e) {
            ErrorDialog cd = new ErrorDialog(this, true, "Error: "+e+"\n\n"+"Нет возможности отобразить окно помощи.");
            cd.setVisible(true);
        }
    }

    private void showAbout(ActionEvent evt) {
        setStatus("Просмотр информации о программе...");
        new AboutDialog(this, true).show();
        setStatus(idleStatus);
    }

    /**
     * Removes the selected entry from the address book chosen in the combo; the remove button is
     * enabled only while a row is selected. Like the other address edits, the change is not saved
     * until the next saveConfig.
     */
    private void deleteAddress(ActionEvent evt) {
        setStatus("Уделение абонента из списка...");
        ConfirmDialog ad = new ConfirmDialog(this, true, "Удалить?", "Вы действительно хотите удалить абонента из списка?");
        ad.setVisible(true);
        if (ad.getResult() == 1) {
            ((MailGroup) config.getGroups().get(addressBookCombo.getSelectedIndex())).getEntries().remove(addressTable.getSelectedRow());
            refreshAddressList();
        }
        setStatus(idleStatus);
    }

    /**
     * Lets the group swap the entry with its neighbour, then rebuilds the table, which clears the
     * selection and disables the move buttons until the next click.
     */
    private void moveAddressDown(ActionEvent evt) {
        ((MailGroup) config.getGroups().get(addressBookCombo.getSelectedIndex())).moveEntryDown(addressTable.getSelectedRow());
        refreshAddressList();
    }

    private void moveRecipientUp(ActionEvent evt) {
        ((MailGroup) config.getGroups().get(addressBookCombo.getSelectedIndex())).moveEntryUp(addressTable.getSelectedRow());
        refreshAddressList();
    }

    /**
     * Keeps only the first 15 characters after each key: pasting 20 characters leaves characters 0
     * to 14. It then refreshes the length counter and the send button.
     */
    private void limitTopicLength(KeyEvent evt) {
        if (topicField.getText().length() > 15) {
            topicField.setText(topicField.getText().substring(0, 15)); // подрезка до 15 символов...
        }
        updateSendButton();
    }

    /**
     * Passes the live entry list of the selected book and a one-based row number, while addAddress
     * passes 0. Only the table is rebuilt on result 1; config is not written here.
     */
    private void editAddress(ActionEvent evt) {
        setStatus("Правка данных об абоненте...");
        EntryEditDialog ed = new EntryEditDialog(this, true, "Правка", ((MailGroup) config.getGroups().get(addressBookCombo.getSelectedIndex())).getEntries(), addressTable.getSelectedRow() + 1);
        ed.setVisible(true);
        if (ed.getResult() == 1) {
            refreshAddressList();
        }
        setStatus(idleStatus);
    }

    /**
     * Mouse and key handlers on the address table share updateAddressButtons, which also resets
     * the status line.
     */
    private void onAddressClick(MouseEvent evt) {
        updateAddressButtons();
    }

    private void onAddressKeyReleased(KeyEvent evt) {
        updateAddressButtons();
    }

    private void editSettings(ActionEvent evt) {
        setStatus("Правка настроек программы...");
        MailSettingsDialog msd = new MailSettingsDialog(this, true, config);
        msd.setVisible(true);
        if (msd.getResult() == 1) {
        }
        setStatus(idleStatus);
    }

    private void sendMessage(ActionEvent evt) {
        sendMessages();
    }

    /**
     * Every key release in the message area recomputes the counter and send state, and releasing
     * Control clears ctrlPressed.
     */
    private void onMessageKeyReleased(KeyEvent evt) {
        updateSendButton();
        if (evt.getKeyCode() == KeyEvent.VK_CONTROL) {
            ctrlPressed = false;
        }
    }
    
   private void onWindowClose(WindowEvent evt) {
       // Only records the request; saving and disposing happen in shutdown, called from
       // waitForClose.
       closeRequested = true;
   }
    
    /**
     * Works on the group selected in the combo and passes 0 as the row number, the value the entry
     * editor receives for a new entry.
     */
    private void addAddress(ActionEvent evt) {
        setStatus("Добавление нового абонента...");
        EntryEditDialog ed = new EntryEditDialog(this, true, "Добавление",((MailGroup) config.getGroups().get(addressBookCombo.getSelectedIndex())).getEntries(), 0);
        ed.setVisible(true);
        if (ed.getResult() == 1)
            refreshAddressList();
        setStatus(idleStatus);
    }

    /**
     * Refills the combo from config's groups and selects the first book, then rebuilds the
     * recipient table. With no groups the combo stays empty, its index is -1, and
     * refreshAddressList shows an empty table.
     */
    private void refreshAddressBooks() {
        addressBookCombo.removeAllItems();
        if ((config.getGroups() != null) && (config.getGroups().size() > 0)) {
            for (int i = 0; i < config.getGroups().size(); i++) {
                addressBookCombo.addItem(((MailGroup) config.getGroups().get(i)).getName());
            }
            addressBookCombo.setSelectedIndex(0);
        }
        refreshAddressList();
    }

    /**
     * Resets every recipient button except add, since the new model starts with no selection, then
     * fills one "Имя" cell per entry of the selected group: a group with 3 entries gives a 3x1
     * data array.
     */
    private void refreshAddressList() {
        Object[][] data = new Object[0][0];
        addRecipientButton.setEnabled(true);
        removeRecipientButton.setEnabled(false);
        moveRecipientDownButton.setEnabled(false);
        editRecipientButton.setEnabled(false);
        sendButton.setEnabled(false);
        moveRecipientUpButton.setEnabled(false);
        if ((addressBookCombo.getSelectedIndex() >= 0) && (((MailGroup) config.getGroups().get(addressBookCombo.
                getSelectedIndex())).getEntries().size() > 0)) {
            data = new Object[((MailGroup) config.getGroups().get(addressBookCombo.getSelectedIndex())).
                    getEntries().size()][1];
            for (int i = 0; i < ((MailGroup) config.getGroups().get(addressBookCombo.getSelectedIndex())).
                    getEntries().size(); i++) {
                data[i][0] = ((SendParams) ((MailGroup) config.getGroups().get(addressBookCombo.
                        getSelectedIndex())).getEntries().get(i)).getName();
            }
        }
        // Replacing the model drops any row selection, which is why the buttons above are disabled
        // first.
        addressTable.setModel(new RecipientsTableModel(this, data, new String[]{"Имя"}));
    }

    /**
     * Enables edit and delete for any selection, down only when the lead row has a row below it,
     * and up only when it is not the first. With 3 entries and row 2 selected, 2 + 1 < 3 is false,
     * so down stays off. Ends by recomputing the send button and resetting the status.
     */
    private void updateAddressButtons() {
        addRecipientButton.setEnabled(true);
        if (addressTable.getSelectedRowCount() > 0) {
            removeRecipientButton.setEnabled(true);
            editRecipientButton.setEnabled(true);
            moveRecipientDownButton.setEnabled(false);
            if ((addressBookCombo.getSelectedIndex() >= 0) && ((addressTable.getSelectedRow() + 1) < ((
                    MailGroup) config.getGroups().get(addressBookCombo.getSelectedIndex())).getEntries().size())) {
                moveRecipientDownButton.setEnabled(true);
            }
            moveRecipientUpButton.setEnabled(false);
            if (addressTable.getSelectedRow() > 0) {
                moveRecipientUpButton.setEnabled(true);
            }
        } else {
            removeRecipientButton.setEnabled(false);
            moveRecipientDownButton.setEnabled(false);
            editRecipientButton.setEnabled(false);
            sendButton.setEnabled(false);
            moveRecipientUpButton.setEnabled(false);
        }
        updateSendButton();
        setStatus(idleStatus);
    }

    /**
     * Same rules as updateAddressButtons, checked against the template list, without touching the
     * send button.
     */
    private void updateTemplateButtons() {
        addTemplateButton.setEnabled(true);
        if (templatesTable.getSelectedRowCount() > 0) {
            deleteTemplateButton.setEnabled(true);
            editTemplateButton.setEnabled(true);
            moveTemplateDownButton.setEnabled(false);
            if ((templatesTable.getSelectedRow() + 1) < config.getTemplates().size()) {
                moveTemplateDownButton.setEnabled(true);
            }
            moveTemplateUpButton.setEnabled(false);
            if (templatesTable.getSelectedRow() > 0) {
                moveTemplateUpButton.setEnabled(true);
            }
        } else {
            deleteTemplateButton.setEnabled(false);
            moveTemplateDownButton.setEnabled(false);
            editTemplateButton.setEnabled(false);
            moveTemplateUpButton.setEnabled(false);
        }
        setStatus(idleStatus);
    }

    /**
     * Edit and delete need a selected joke file; add is always on.
     */
    private void updateJokesButtons() {
        newJokeButton.setEnabled(true);
        if (jokesTable.getSelectedRowCount() > 0) {
            deleteJokeButton.setEnabled(true);
            editJokeButton.setEnabled(true);
        } else {
            deleteJokeButton.setEnabled(false);
            editJokeButton.setEnabled(false);
        }
        setStatus(idleStatus);
    }
    
    /**
     * The counter adds the parenthesized topic length and the message length: topic "Hi" and a
     * 10-character message show 4 + 10 = 14. Sending is enabled only when topic or message is
     * non-empty and at least one recipient row is selected.
     */
    private void updateSendButton() {
        lengthLabel.setText(Integer.toString(getTopicText().length() + getMessageText().length()));
        sendButton.setEnabled(false);
        if (((getTopicText() != null) && (getTopicText().length() > 0)) ||
                ((getMessageText() != null) && (getMessageText().length() > 0))) {
            if (addressTable.getSelectedRowCount() > 0) {
                sendButton.setEnabled(true);
            }
        }
    }
    
    /**
     * Returns "" for an empty topic, otherwise the topic wrapped in parentheses, so the counter
     * charges two extra characters for any topic.
     */
    private String getTopicText() {
        String result = "";
        if ((topicField.getText() != null) && (topicField.getText().length() > 0)) {
            result = "(" + topicField.getText() + ")";
        }
        return result;
    }
    
    private String getMessageText() {
        return messageArea.getText();
    }
    
    private void setStatus(String s) {
        statusField.setText(s); // статус установлен...
    }
    
    /**
     * Maps each character through a table of 64 Cyrillic-to-Latin pairs, uppercase and lowercase,
     * stopping at the first match; Е and Э both give E, and Ъ and Ь both give an apostrophe.
     * Characters with no pair, such as Ё, ё, digits and Latin letters, pass through unchanged.
     * Null or empty input returns "". Example: "Щука" gives "SCHuka", since only the first letter
     * turns into three capitals.
     */
    private String transliterate(String s) {
        String[][] fromTo = new String[][]{
            {
                "Й", "J"
            },
            {
                "Ц", "TS"
            },
            {
                "У", "U"
            },
            {
                "К", "K"
            },
            {
                "Е", "E"
            },
            {
                "Н", "N"
            },
            {
                "Г", "G"
            },
            {
                "Ш", "SH"
            },
            {
                "Щ", "SCH"
            },
            {
                "З", "Z"
            },
            {
                "Х", "H"
            },
            {
                "Ъ", "'"
            },
            {
                "Ф", "F"
            },
            {
                "Ы", "Y"
            },
            {
                "В", "V"
            },
            {
                "А", "A"
            },
            {
                "П", "P"
            },
            {
                "Р", "R"
            },
            {
                "О", "O"
            },
            {
                "Л", "L"
            },
            {
                "Д", "D"
            },
            {
                "Ж", "ZH"
            },
            {
                "Э", "E"
            },
            {
                "Я", "YA"
            },
            {
                "Ч", "CH"
            },
            {
                "С", "S"
            },
            {
                "М", "M"
            },
            {
                "И", "I"
            },
            {
                "Т", "T"
            },
            {
                "Ь", "'"
            },
            {
                "Б", "B"
            },
            {
                "Ю", "YU"
            },
            {
                "й", "j"
            },
            {
                "ц", "ts"
            },
            {
                "у", "u"
            },
            {
                "к", "k"
            },
            {
                "е", "e"
            },
            {
                "н", "n"
            },
            {
                "г", "g"
            },
            {
                "ш", "sh"
            },
            {
                "щ", "sch"
            },
            {
                "з", "z"
            },
            {
                "х", "h"
            },
            {
                "ъ", "'"
            },
            {
                "ф", "f"
            },
            {
                "ы", "y"
            },
            {
                "в", "v"
            },
            {
                "а", "a"
            },
            {
                "п", "p"
            },
            {
                "р", "r"
            },
            {
                "о", "o"
            },
            {
                "л", "l"
            },
            {
                "д", "d"
            },
            {
                "ж", "zh"
            },
            {
                "э", "e"
            },
            {
                "я", "ya"
            },
            {
                "ч", "ch"
            },
            {
                "с", "s"
            },
            {
                "м", "m"
            },
            {
                "и", "i"
            },
            {
                "т", "t"
            },
            {
                "ь", "'"
            },
            {
                "б", "b"
            },
            {
                "ю", "yu"
            }
        };
        // The output can be longer than the input because some letters map to two or three
        // characters.
        String result = "";
        if ((s != null) && (s.length() > 0)) {
            // если что-то вообще заявлено как запрос транслита...
            for (int i = 0; i < s.length(); i++) {
                // цикл просмотра всей длины строки...
                String ch = "" + s.charAt(i);
                for (int j = 0; j < fromTo.length; j++) {
                    // цикл проверки всех правил замены...
                    if (ch.equals(fromTo[j][0])) {
                        ch = fromTo[j][1];
                        break;
                    }
                }
                result += ch;
            }
        }
        return result;

    }

    /**
     * Builds the history table newest first: element i of the stored list goes to row size-1-i, so
     * with 3 messages element 0, the oldest, becomes row 2. The "Кому" and "Сообщение" cells hold
     * the SentMessage itself for the custom renderers to format.
     */
    private void refreshHistory() {
        int i;
        Object[][] data = new Object[config.getSentHistory().size()][4];
        if (config.getSentHistory().size() > 0) {
            for (i = 0; i < config.getSentHistory().size(); i++) {
                SentMessage m = (SentMessage) config.getSentHistory().get(i);
                data[config.getSentHistory().size() - i - 1] = new Object[]{
                    DateFormatter.format(m.getTimestamp()), m, m.getTopic(), m
                };
            }
        }
        String[] columnNames = new String[]{
            "Дата и время", "Кому", "Тема", "Сообщение"
        };
        historyTable.setModel(new HistoryTableModel(this, data, columnNames));
        // правка свойств стобцов таблицы истории...

        int[] width = new int[]{20,10,10,80};

        // Preferred widths act as proportions that JTable spreads over the available width when it
        // resizes columns.
        for (int idx = 0; idx < width.length; idx++) {
            historyTable.getColumnModel().getColumn(idx).setPreferredWidth(width[idx]);
        }
        // The renderers are set again after each setModel, because a new model makes JTable create
        // new column objects without them.
        historyTable.getColumn (columnNames[1]).setCellRenderer(toCellRenderer);
        historyTable.getColumn (columnNames[3]).setCellRenderer(messageCellRenderer);

    }

    /**
     * Rebuilds the template table from config in stored order, so row i is template i, and
     * disables every selection-dependent button because the new model has no selection.
     */
    private void refreshTemplates() {
        addTemplateButton.setEnabled(true);
        deleteTemplateButton.setEnabled(false);
        moveTemplateDownButton.setEnabled(false);
        editTemplateButton.setEnabled(false);
        moveTemplateUpButton.setEnabled(false);
        int i;
        Object[][] data = new Object[config.getTemplates().size()][2];
        if (config.getTemplates().size() > 0) {
            for (i = 0; i < config.getTemplates().size(); i++) {
                Contact contactItem = (Contact) config.getTemplates().get(i);
                data[i] = new Object[]{contactItem.getTopic(), contactItem};
            }
        }
        String[] columnNames = new String[]{
            "Тема", "Сообщение"
        };
        templatesTable.setModel(new TemplatesTableModel(this, data, columnNames));
        // правка свойств стобцов таблицы списка шаблонов...

        int[] width = new int[]{5, 300};

        for (int idx = 0; idx < width.length; idx++) {
            templatesTable.getColumnModel().getColumn(idx).setPreferredWidth(width[idx]);
        }
        templatesTable.getColumn (columnNames[1]).setCellRenderer(bodyCellRenderer);

    }

    /**
     * Serializes the whole Settings object, overwriting the file in the working directory; the
     * constructor reads it back the same way. A write error is printed and shown in a dialog, and
     * the close in finally ignores any exception, including when the stream was never opened.
     */
    private void saveConfig() {
        if (config != null) {
            System.out.print("==> Write Config to '"+configFile+"' file... ");
            ObjectOutputStream out = null;
            try {
                out = new ObjectOutputStream(new FileOutputStream(configFile));
                out.writeObject(config);
                System.out.println("[Ok]");
            } catch (Exception e) {
                System.out.println("[Error]");
                showError ("Error: "+e);
            } finally {
                try {out.close();} catch (Exception e) {}
            }
        } else {
            System.out.println("Config is 'null'...");
        }
    }

    /**
     * Restores a sent message: finds the address book whose trimmed name matches the stored group
     * name ignoring case, selects it, then selects the first entry with the same trimmed address.
     * Topic and text are restored even when no book or entry matches.
     */
    private void applyHistoryEntry(SentMessage m) {
        if (m != null) {
            if ((config.getGroups() != null) && (config.getGroups().size() > 0)) {
                for (int i = 0; i < config.getGroups().size(); i++) {
                    MailGroup g = (MailGroup) config.getGroups().get(i);
                    if (g.getName().trim().equalsIgnoreCase(m.getGroupName())) {
                        // Selecting the index and rebuilding the recipient table before the search
                        // below makes table row j correspond to entry j.
                        addressBookCombo.setSelectedIndex(i);
                        refreshAddressList();
                        if ((g.getEntries() != null) && (g.getEntries().size() > 0)) {
                            for (int j = 0; j < g.getEntries().size(); j++) {
                                if (((SendParams) g.getEntries().get(j)).getAddress().trim().equalsIgnoreCase(m.getRecipientAddress().
                                        trim())) {
                                    // With both flags false, changeSelection replaces the
                                    // selection with this single row and scrolls to it.
                                    addressTable.changeSelection(j, 0, false, false);
                                    updateAddressButtons();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // The compose fields are set directly, so the 15-character topic cap from
            // limitTopicLength is not applied here.
            topicField.setText(m.getTopic());
            messageArea.setText(m.getMessage());
            tabbedPane.setSelectedIndex(0);
            updateSendButton();
        }
    }

    /**
     * Copies a template's topic and text into the compose tab and recomputes the send state; the
     * recipient selection is left as it was.
     */
    private void applyTemplate(Contact contactItem) {
        if (contactItem  != null) {
            topicField.setText(contactItem.getTopic());
            messageArea.setText(contactItem.getText());
            tabbedPane.setSelectedIndex(0);
            updateSendButton();
        }
    }

    /**
     * Sends the compose text to every selected recipient of the current address book, one entry at
     * a time. Entries without an address are not mailed but are still added to history. The first
     * exception stops the loop: earlier mails stay sent and their history stays in memory, but
     * config is not saved and the text is kept. Both cursors are restored on either path.
     */
    private void sendMessages() {
        // устанавливаем курсор ожидания на форму...
        setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
        // запоминаем основной курсор поля ввода...
        Cursor messOldCursor = messageArea.getCursor();
        // устанавливаем у поля ввода свой курсор...
        messageArea.setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
        String base = "Отправка сообщения ";
        // выводим начало строки статуса...
        setStatus(base);
        try {
            // getSelectedRows gives table rows, which equal entry indexes because
            // refreshAddressList builds one row per entry in order.
            for (int i = 0; i < addressTable.getSelectedRowCount(); i++) {
                MailGroup currentGroup = ((MailGroup) config.getGroups().get(addressBookCombo.getSelectedIndex()));
                SendParams currentEntry = (SendParams) currentGroup.getEntries().get(addressTable.getSelectedRows()[i]);
                // выводим имя текущего абонента в строке статуса...
                setStatus(base + currentEntry.getName());
                if ((currentEntry.getAddress() != null) && (currentEntry.getAddress().length() > 0)) {
                    // если у абонента задан адрес, отправляем...
                    int row = addressTable.getSelectedRows()[i];
                    // When the entry's translit flag is set, topic and body are sent transliterated
                    // to Latin letters; otherwise the text goes out as typed.
                    String oneSubjectString = currentEntry.getTranslit() ? transliterate(topicField.getText()) : topicField.getText();
                    String oneBodyString = currentEntry.getTranslit()? transliterate(messageArea.getText()) : messageArea.getText();

                    // The name is always transliterated for the console and log line, whatever the
                    // entry's flag; the logged subject and body are the ones actually sent.
                    System.out.print("==> Send mail to: " + transliterate(currentEntry.getName()) + " (" + currentEntry.getAddress() + ") ");

                    new Logger(logFile).log("Send mail to: " + transliterate(currentEntry.getName()) + " (" + currentEntry.getAddress() + ") [" + oneSubjectString + "]" + "(" + oneBodyString + ")");

                    // Splitting applies only when the entry has a positive split length and topic
                    // plus body exceed it. Example: split length 70, topic 10 and body 150 chars gives
                    // parts at j=0,70,140, so three mails of 70, 70 and 10 body chars. Each
                    // subject gets its part number, e.g. "Hi(1)", "Hi(2)", "Hi(3)". The split is
                    // done on the body only; the topic length just triggers it.
                    if ((currentEntry.getSplitLength() > 0) && (oneBodyString.length() + oneSubjectString.length() > currentEntry.getSplitLength())) {
                        // если задана максимальная длина и она превышена, разбиваем на несколько отдельных посылок...
                        for (int j = 0; j < oneBodyString.length(); j = j + currentEntry.getSplitLength()) {
                            // The end index is the smaller of j plus the split length and the body
                            // length: a 25-character body with split 10 gives ranges 0 to 10, 10
                            // to 20 and 20 to 25.
                            String shortBody = oneBodyString.substring(j, j + currentEntry.getSplitLength() < oneBodyString.length() ? j + currentEntry.getSplitLength() : oneBodyString.length());
                            System.out.print((1 + (j / currentEntry.getSplitLength())) + " ");
                            // формируем и отправляем часть сообщения через SMTP (номер части в теме)...
                            Properties props = System.getProperties();
                            // Writes the SMTP host into the JVM-wide system properties, then takes
                            // the default session built from them.
                            props.put("mail.smtp.host", config.getHost());
                            Session session = Session.getDefaultInstance(props, null);
                            MimeMessage msg = new MimeMessage(session);
                            msg.setFrom(new InternetAddress(config.getSender()));
                            // The address field is parsed non-strictly, so it may hold several
                            // comma-separated addresses, all set as To.
                            msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(currentEntry.getAddress(), false));
                            msg.setSubject(oneSubjectString + "(" + (1 + (j / currentEntry.getSplitLength())) + ")");
                            msg.setText(shortBody);
                            msg.setHeader("X-Mailer", "GalriRel && Mail light sender v 1.00 (c) Demo Writer!!!");
                            msg.setSentDate(new Date());
                            // Transport.send connects, sends and closes for each part; a failure
                            // throws and ends the whole send loop.
                            Transport.send(msg);
                        }
                    } else {
                        // формируем и отправляем сообщение целиком через SMTP...
                        Properties props = System.getProperties();
                        props.put("mail.smtp.host", config.getHost());
                        Session session = Session.getDefaultInstance(props, null);
                        MimeMessage msg = new MimeMessage(session);
                        msg.setFrom(new InternetAddress(config.getSender()));
                        msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(currentEntry.getAddress(), false));
                        msg.setSubject(oneSubjectString);
                        msg.setText(oneBodyString);
                        msg.setHeader("X-Mailer", "GalriRel && Mail light sender v 1.00 (c) Demo Writer!!!");
                        msg.setSentDate(new Date());
                        Transport.send(msg);
                    }
                    // фиксируем удачное завершение у последнего поля строки статуса...
                    setStatus(base + currentEntry.getName() + "[Ok]");
                    System.out.println("[Ok]");
                }
                // History keeps the topic and text as typed, neither transliterated nor split, and
                // gets one record per selected entry whether or not it had an address.
                config.addToHistory(new SentMessage(currentGroup.getName(), currentEntry.getName(), currentEntry.getAddress(), topicField.getText(), messageArea.getText()));
                refreshHistory();
            }
            // Reached only when every selected entry was handled; history is saved and the message
            // area cleared, while the topic stays for the next send.
            saveConfig();
            messageArea.setText("");
            updateSendButton();
            setStatus(idleStatus);
        } catch (Exception e) {
            // ошибка отправки: сообщаем в строке статуса...
            setStatus(base + "Error: Проверьте настройки и связь с сервером SMTP и попробуйте еще...");
            System.out.println(e);
        }
        // восстанавливаем курсоры формы и поля ввода текста...
        setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        messageArea.setCursor(messOldCursor);
    }

    /**
     * First imports every .jtxt file in the jokes folder, then lists files with the JokeDirectory
     * extension and loads each one into a row of subject, header and line count. jokeFileNames and
     * jokeData share one order, which the jokes handlers rely on. If the folder check fails, the
     * table, the arrays and the disabled enjoy button are left as they were.
     */
    private void loadJokes() {
        // подготовка вкладки развлечений...
        newJokeButton.setEnabled(true);
        deleteJokeButton.setEnabled(false);
        editJokeButton.setEnabled(false);
        enjoyButton.setEnabled(false);
        if (JokesFolderChecker.checkFolder(jokesFolder)) {
            // проверка папки с приколами...
            System.out.println("Scan new jokes to import...");
            String[] jokeFiles = new File(jokesFolder).list(new FileNameFilter(new String[]{"*.jtxt"}));
            if ((jokeFiles != null) && (jokeFiles.length > 0)) {
                for (int i = 0; i < jokeFiles.length; i++) {
                    JokeImporter imp = new JokeImporter(jokesFolder, jokeFiles[i]);
                    imp.importJoke();
                }
            }
            System.out.println("Scan exist jokes to enjoy...");
            jokeFileNames = new File(jokesFolder).list(new FileNameFilter(new String[]{"*."+JokeDirectory.getExtension()}));
            jokeData = new Object[jokeFileNames.length][3];
            if ((jokeFileNames != null) && (jokeFileNames.length > 0)) {
                // если есть файлы с анекдотами...
                for (int i = 0; i < jokeFileNames.length; i++) {
                    Joke jk = JokeStore.load(jokesFolder, jokeFileNames[i]);
                    // A file that fails to load gets a null row in jokeData.
                    jokeData[i] = (jk == null ? null :
                            new Object[]{
                        jk.getSubject(), jk.getHeader(), new Integer(jk.getLines().size())
                    });
                }
                // Random selection becomes available only when at least one joke file exists.
                enjoyButton.setEnabled(true);
            }
            // заголовки трех столбцов таблицы списка файлов и анекдотов...
            String[] columnNames = new String[]{
                "Тема", "Наименование", "Кол-во"
            };
            jokesTable.setModel(new JokesTableModel(this, jokeData, columnNames));
            // правка свойств стобцов таблицы списка развлечений...
            int[] width = new int[]{25, 300, 3};
            for (int i = 0; i < width.length; i++) {
                // приводим ширину всех трех колонок в списке анекдотов...
                jokesTable.getColumnModel().getColumn(i).setPreferredWidth(width[i]);
            }
        }
    }

    private void shutdown () {
        // The window is hidden before the config is saved, so the save happens with no UI visible
        // unless it fails and shows an error. It is disposed afterwards.
        setVisible(false); // скрываем основное окно...
        saveConfig(); // записываем конфигурацию...
        dispose();
        try {
            // The stop entry is logged after disposing; a logging failure is ignored.
            new Logger(logFile).log("Stop...");
        } catch (Exception e) {}
    }

    private void showError (String s) {
        // Modal error box centred over this frame; saveConfig and deleteJokeFile report their
        // errors through it.
        JOptionPane.showMessageDialog(this, s,"Error",JOptionPane.ERROR_MESSAGE);
    } 

    // вызовы обработчиков из классов слушателей...
    static void accessOnWindowClose(MainFrame frame, WindowEvent event) {
        // Static entry points let the separate listener classes call this frame's private
        // handlers; each one only forwards its event to the handler with the matching name.
        frame.onWindowClose(event);
    }

    static void accessShowHelp(MainFrame frame, ActionEvent event) {
        frame.showHelp(event);
    }

    static void accessEditSettings(MainFrame frame, ActionEvent event) {
        frame.editSettings(event);
    }

    static void accessShowAbout(MainFrame frame, ActionEvent event) {
        frame.showAbout(event);
    }

    static void accessManageAddressBooks(MainFrame frame, ActionEvent event) {
        frame.manageAddressBooks(event);
    }

    static void accessRefreshAddresses(MainFrame frame, ActionEvent event) {
        frame.refreshAddresses(event);
    }

    static void accessAddAddress(MainFrame frame, ActionEvent event) {
        frame.addAddress(event);
    }

    static void accessEditAddress(MainFrame frame, ActionEvent event) {
        frame.editAddress(event);
    }

    static void accessDeleteAddress(MainFrame frame, ActionEvent event) {
        frame.deleteAddress(event);
    }

    static void accessMoveRecipientUp(MainFrame frame, ActionEvent event) {
        frame.moveRecipientUp(event);
    }

    static void accessMoveAddressDown(MainFrame frame, ActionEvent event) {
        frame.moveAddressDown(event);
    }

    static void accessOnAddressKeyReleased(MainFrame frame, KeyEvent event) {
        frame.onAddressKeyReleased(event);
    }

    static void accessOnAddressClick(MainFrame frame, MouseEvent event) {
        frame.onAddressClick(event);
    }

    static void accessLimitTopicLength(MainFrame frame, KeyEvent event) {
        frame.limitTopicLength(event);
    }

    static void accessEnjoyRandomJoke(MainFrame frame, ActionEvent event) {
        frame.enjoyRandomJoke(event);
    }

    static void accessOnMessageKey(MainFrame frame, KeyEvent event) {
        frame.onMessageKey(event);
    }

    static void accessOnMessageKeyReleased(MainFrame frame, KeyEvent event) {
        frame.onMessageKeyReleased(event);
    }

    static void accessSendMessage(MainFrame frame, ActionEvent event) {
        // Unlike the Enter path in onMessageKey, this does not recheck the send state; the button
        // can only be clicked while updateSendButton keeps it enabled.
        frame.sendMessage(event);
    }

    static void accessApplyHistoryOnEnter(MainFrame frame, KeyEvent event) {
        frame.applyHistoryOnEnter(event);
    }

    static void accessApplyHistoryOnClick(MainFrame frame, MouseEvent event) {
        frame.applyHistoryOnClick(event);
    }

    static void accessOnHistoryPress(MainFrame frame, MouseEvent event) {
        frame.onHistoryPress(event);
    }

    static void accessAddTemplate(MainFrame frame, ActionEvent event) {
        frame.addTemplate(event);
    }

    static void accessEditTemplate(MainFrame frame, ActionEvent event) {
        frame.editTemplate(event);
    }

    static void accessDeleteTemplate(MainFrame frame, ActionEvent event) {
        frame.deleteTemplate(event);
    }

    static void accessMoveTemplateDown(MainFrame frame, ActionEvent event) {
        frame.moveTemplateDown(event);
    }

    static void accessMoveTemplateUp(MainFrame frame, ActionEvent event) {
        frame.moveTemplateUp(event);
    }

    static void accessApplyTemplateOnEnter(MainFrame frame, KeyEvent event) {
        frame.applyTemplateOnEnter(event);
    }

    static void accessOnTemplatesKeyReleased(MainFrame frame, KeyEvent event) {
        frame.onTemplatesKeyReleased(event);
    }

    static void accessApplyTemplateOnClick(MainFrame frame, MouseEvent event) {
        // applyTemplateOnClick compares the current time with the time onTemplatesPress stored, so
        // both must be fed by the same table's mouse events for the 300 ms test to work.
        frame.applyTemplateOnClick(event);
    }

    static void accessOnTemplatesPress(MainFrame frame, MouseEvent event) {
        frame.onTemplatesPress(event);
    }

    static void accessAddJoke(MainFrame frame, ActionEvent event) {
        frame.addJoke(event);
    }

    static void accessEditJoke(MainFrame frame, ActionEvent event) {
        frame.editJoke(event);
    }

    static void accessDeleteJokeFile(MainFrame frame, ActionEvent event) {
        frame.deleteJokeFile(event);
    }

    static void accessPreviewJokeOnEnter(MainFrame frame, KeyEvent event) {
        frame.previewJokeOnEnter(event);
    }

    static void accessRecordKeyTime(MainFrame frame, KeyEvent event) {
        frame.recordKeyTime(event);
    }

    static void accessPreviewJoke(MainFrame frame, MouseEvent event) {
        // previewJoke's 300 ms test depends on the time onJokesClick or recordKeyTime last stored
        // in lastKeyTime.
        frame.previewJoke(event);
    }

    static void accessOnJokesClick(MainFrame frame, MouseEvent event) {
        frame.onJokesClick(event);
    }

}
