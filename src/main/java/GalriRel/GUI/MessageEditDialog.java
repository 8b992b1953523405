/*
 * Modal dialog that edits the topic and text of one Contact in a Vector supplied by the caller,
 * either replacing an existing element or appending a new one. The constructor builds the widgets
 * first and then fills them from element index-1 when index is positive; an index of 0 means a new
 * entry. Key listeners cut the topic to 15 characters and refresh a character counter. Escape in
 * either field or on either button, the No button and closing the window all call close(0), while
 * Yes writes a new Contact into the Vector and calls close(1). The caller reads getResult after
 * the dialog returns.
 */
package GalriRel.GUI;

import GalriRel.Configs.Contact;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

public class MessageEditDialog extends JDialog
{
  /**
   * The constructor replaces this with the caller's Vector, so saveMessage changes the caller's
   * list itself.
   */
  private Vector items = new Vector ();
  /**
   * One more than the position of the edited element; 0 or less makes saveMessage append instead
   * of replace.
   */
  private int index = 0;

  /**
   * Set only by close: 1 after Yes, 0 after any cancel path.
   */
  private int result = 0;

  private JPanel buttonPanel;
  private JButton noButton;
  private JLabel counterLabel;
  private JLabel topicLabel;
  private JPanel contentPanel;
  private JPanel topPanel;
  private JScrollPane scrollPane;
  private JTextArea textArea;
  private JTextField topicField;
  private JButton yesButton;

  /**
   * Elements of items must be Contact objects, because the cast below fails on anything else. For
   * example, index 3 loads items.get(2) and Yes later overwrites position 2.
   */
  public MessageEditDialog (Frame parent, boolean modal, String caption, Vector items, int index)
  {
    super (parent, modal);
    // buildUi runs before items and index are assigned, so it must not read them.
    buildUi ();
    this.items = items;
    this.index = index;
    // counterLabel stays blank here, because updateCounter runs only on key release.
    if (index > 0)
    {
      topicField.setText (((Contact) items.get (index - 1)).getTopic ());
      textArea.setText (((Contact) items.get (index - 1)).getText ());
    }
    // Called after buildUi so the caller's caption replaces the default title set there.
    setTitle (caption);  
  }

  public int getResult ()
  {
    return result;  
  }
  
  private void buildUi ()
  {
    contentPanel = new JPanel ();
    topPanel = new JPanel ();
    topicLabel = new JLabel ();
    topicField = new JTextField ();
    counterLabel = new JLabel ();
    scrollPane = new JScrollPane ();
    textArea = new JTextArea ();
    buttonPanel = new JPanel ();
    yesButton = new JButton ();
    noButton = new JButton ();

    setTitle ("Добавление/Правка...");
    setFont (new Font ("A.D. MONO", Font.PLAIN, 10));
    setModal (true);
    setResizable (false);
    // Closing the window counts as a cancel and leaves result at 0.
    addWindowListener (new WindowAdapter ()
      {
	public void windowClosing (WindowEvent evt)
	{
	  cancelFromWindow (evt);
	}
      }
    );
    
    contentPanel.setLayout (new BorderLayout ());
    
    topPanel.setLayout (new BorderLayout ());
    topPanel.setBorder (new BevelBorder (BevelBorder.RAISED));
    
    topicLabel.setFont (new Font ("Dialog", Font.BOLD, 24));
    topicLabel.setText ("Тема:");
    topPanel.add (topicLabel, BorderLayout.WEST);
    
    topicField.setFont (new Font ("Dialog", Font.PLAIN, 24));
    topicField.setToolTipText ("Тема отправляемого сообщения (не более 15 символов)...");
    // The length cut runs on key release, after the typed character is already in the field.
    topicField.addKeyListener (new KeyAdapter ()
      {
	public void keyPressed (KeyEvent evt)
	{
	  cancelOnEscapeTopic (evt);
	}
	
	public void keyReleased (KeyEvent evt)
	{
	  limitTopicLength (evt);
	}
      }
    );
    topPanel.add (topicField, BorderLayout.CENTER);
    
    counterLabel.setFont (new Font ("Dialog", Font.BOLD, 24));
    topPanel.add (counterLabel, BorderLayout.EAST);
    contentPanel.add (topPanel, BorderLayout.NORTH);
    
    textArea.setFont (new Font ("Dialog", Font.PLAIN, 24));
    textArea.setLineWrap (true);
    textArea.setToolTipText ("Текст сообщения любой длины...");
    textArea.setWrapStyleWord (true);
    textArea.addKeyListener (new KeyAdapter ()
      {
	public void keyPressed (KeyEvent evt)
	{
	  cancelOnEscapeText (evt);
	}
	
	public void keyReleased (KeyEvent evt)
	{
	  updateCounterFromText (evt);
	}
      }
    );
    scrollPane.setViewportView (textArea);
    
    contentPanel.add (scrollPane, BorderLayout.CENTER);
    
    getContentPane ().add (contentPanel, BorderLayout.CENTER);
    
    buttonPanel.setLayout (new FlowLayout (FlowLayout.RIGHT));
    
    yesButton.setIcon (new ImageIcon (getClass ().getResource ("/resources/Yes.png")));
    yesButton.setText ("Да");
    yesButton.addActionListener (new ActionListener ()
      {
	public void actionPerformed (ActionEvent evt)
	{
	  saveMessage (evt);
	}
      }
    );
    yesButton.addKeyListener (new KeyAdapter ()
      {
	public void keyPressed (KeyEvent evt)
	{
	  cancelOnEscapeYes (evt);
	}
      }
    );
    buttonPanel.add (yesButton);
    
    noButton.setIcon (new ImageIcon (getClass ().getResource ("/resources/No.png")));
    noButton.setText ("Нет");
    noButton.addActionListener (new ActionListener ()
      {
	public void actionPerformed (ActionEvent evt)
	{
	  cancelFromButton (evt);
	}
      }
    );
    noButton.addKeyListener (new KeyAdapter ()
      {
	public void keyPressed (KeyEvent evt)
	{
	  cancelOnEscapeNo (evt);
	}
      }
    );

    buttonPanel.add (noButton);
    getContentPane ().add (buttonPanel, BorderLayout.SOUTH);

    // Centres the fixed 520x400 dialog. On a 1920x1080 screen, x = (1920-520)/2 = 700 and y =
    // (1080-400)/2 = 340.
    Dimension dimension = Toolkit.getDefaultToolkit ().getScreenSize ();
    setBounds ((dimension.width - 520) / 2, (dimension.height - 400) / 2, 520, 400);
  }
  
  private void cancelOnEscapeNo (KeyEvent evt)
  {
    if (evt.getKeyCode () == KeyEvent.VK_ESCAPE)
      close (0);
  }
  
  private void cancelOnEscapeYes (KeyEvent evt)
  {    
  if (evt.getKeyCode () == KeyEvent.VK_ESCAPE)
      close (0);
  }
  
  private void cancelOnEscapeText (KeyEvent evt)
  {    
    if (evt.getKeyCode () == KeyEvent.VK_ESCAPE)
      close (0);
  }
  
  private void cancelOnEscapeTopic (KeyEvent evt)
  {    
    if (evt.getKeyCode () == KeyEvent.VK_ESCAPE)
      close (0);
  }
  
  /**
   * If 20 characters were pasted, only the first 15 are kept, and then the counter is recomputed.
   */
  private void limitTopicLength (KeyEvent evt)
  {
    if (topicField.getText ().length () > 15)
      topicField.setText (topicField.getText ().substring (0, 15));
    updateCounter ();
  }

  private void updateCounterFromText (KeyEvent evt)
  {
    updateCounter ();
  }

  /**
   * Always builds a fresh Contact, so any other fields of the replaced element are not carried
   * over.
   */
  private void saveMessage (ActionEvent evt)
  {
    Contact contact = new Contact ();

    contact.setTopic (topicField.getText ());
    contact.setText (textArea.getText ());

    // With index 2, setElementAt replaces position 1; with index 0, the new Contact goes at the
    // end.
    if (index > 0)
      items.setElementAt (contact, index - 1);
    else
      items.add (contact);
      
    close (1);
  }
  
  private void cancelFromButton (ActionEvent evt)
  {
    close (0);
  }
  
  private void cancelFromWindow (WindowEvent evt)
  {
    close (0);
  }
  
  /**
   * Stores the result before hiding, so a modal caller unblocked by setVisible(false) already sees
   * the final value.
   */
  private void close (int result)
  {
    this.result = result;
    setVisible (false);
    dispose ();
  }
  
  /**
   * Wraps a non-empty topic in parentheses, so "Hi" becomes "(Hi)" with length 4; an empty topic
   * gives "".
   */
  private String getFormattedTopic ()
  {
    String buf = "";
    if (topicField.getText () == null || topicField.getText ().length () <= 0)
      buf = "";
    else
      buf = "(" + topicField.getText () + ")";
    return buf;
  }
  
  private String getMessageText ()
  {
    return textArea.getText ();    
  }
  
  /**
   * Counts the wrapped topic plus the text. Topic "Hi" with 10 characters of text shows 14; an
   * empty topic adds 0, not 2.
   */
  private void updateCounter ()
  {
    counterLabel.setText (Integer.toString (getFormattedTopic ().length () + getMessageText ().length ()));
  }
}
