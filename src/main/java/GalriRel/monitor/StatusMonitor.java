package GalriRel.monitor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.Timer;

/**
 * Монитор работающей программы: занятая и общая память, обновляется раз в секунду.
 */
public class StatusMonitor extends JLabel implements ActionListener
{
  /**
   * A Swing Timer fires on the event dispatch thread, so refresh may call setText directly.
   */
  private Timer timer = new Timer (1000, this);

  public StatusMonitor ()
  {
    refresh ();
  }

  public void actionPerformed (ActionEvent e)
  {
    refresh ();
  }

  // Таймер идет, только пока монитор в окне, и не держит процесс после закрытия окна...
  public void addNotify ()
  {
    super.addNotify ();
    timer.start ();
  }

  public void removeNotify ()
  {
    timer.stop ();
    super.removeNotify ();
  }

  private void refresh ()
  {
    Runtime runtime = Runtime.getRuntime ();
    long total = runtime.totalMemory () / 1024;
    // Used is total minus free, each already cut to whole kilobytes; 2047 bytes counts as 1.
    setText ("Память: " + (total - runtime.freeMemory () / 1024) + " из " + total + " Кб");
  }
}
