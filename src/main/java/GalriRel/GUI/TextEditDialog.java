/*
 * Modal dialog that edits one String element of a Vector supplied by the caller, or appends a new
 * one, using a single text area. The constructor builds the widgets and then loads
 * items.get(index-1) when index is positive. Yes writes the text back with set or add and calls
 * close(1). No, Escape on either button, or closing the window calls close(0). The caller reads
 * getResult once the dialog has returned.
 */
package GalriRel.GUI;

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
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class TextEditDialog extends JDialog
{
  /**
   * The constructor replaces this with the caller's Vector, so saveText edits the caller's list
   * itself.
   */
  private Vector items = new Vector ();
  /**
   * One more than the edited position; 0 or less means append.
   */
  private int index = 0;

  /**
   * 1 after Yes, 0 after any cancel.
   */
  private int result = 0;

  private JPanel buttonPanel;
  private JButton noButton;
  private JTextArea textArea;
  private JButton yesButton;
  
  /**
   * Elements must be Strings, because of the cast used when loading index-1.
   */
  public TextEditDialog (Frame parent, boolean modal, String caption, Vector items, int index)
  {
    super (parent, modal);
    buildUi ();
    this.items = items;
    this.index = index;
    if (index > 0)
      textArea.setText ((String) items.get (index - 1));
    // Overrides the default title that buildUi sets.
    setTitle (caption);  
  }

  public int getResult ()
  {
    return result;  
  }
  
  private void buildUi ()
  {
    textArea = new JTextArea ();
    buttonPanel = new JPanel ();
    yesButton = new JButton ();
    noButton = new JButton ();

    setTitle ("Добавление/Правка...");
    setModal (true);
    setResizable (false);
    addWindowListener (new WindowAdapter ()
      {
	public void windowClosing (WindowEvent evt)
	{
	  cancelFromWindow (evt);
	}
      }
    );
    
    textArea.setFont (new Font ("Dialog", Font.PLAIN, 18));
    textArea.setLineWrap (true);
    textArea.setWrapStyleWord (true);
    getContentPane ().add (textArea, BorderLayout.CENTER);
    
    buttonPanel.setLayout (new FlowLayout (FlowLayout.RIGHT));
    
    yesButton.setIcon (new ImageIcon (getClass ().getResource ("/resources/Yes.png")));
    yesButton.setText ("Да");
    yesButton.addActionListener (new ActionListener ()
      {
	public void actionPerformed (ActionEvent evt)
	{
	  saveText (evt);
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

    // Centres the 580x350 dialog. On a 1280x1024 screen this gives x = 350 and y = 337.
    Dimension dimension = Toolkit.getDefaultToolkit ().getScreenSize ();
    setBounds ((dimension.width - 580) / 2, (dimension.height - 350) / 2, 580, 350);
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
  
  /**
   * With index 4, set replaces position 3; with index 0, the text is appended at the end.
   */
  private void saveText (ActionEvent evt)
  {
    if (index > 0)
      items.set (index - 1, textArea.getText ());
    else
      items.add (textArea.getText ());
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
   * The result is stored before hiding, so a modal caller reads the final value.
   */
  private void close (int result)
  {
    this.result = result;
    setVisible (false);
    dispose ();
  }
}
