package GalriRel.util;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

/**
 * Протокол действий: каждая запись - одна строка в конце файла, дата и время, затем текст.
 */
public class Logger
{
  private String fileName;

  public Logger (String fileName)
  {
    this.fileName = fileName;
  }

  public void log (String text) throws IOException
  {
    // Opened in append mode and closed after each entry, so every line reaches the file at once.
    FileWriter writer = new FileWriter (fileName, true);
    try
    {
      writer.write (DateFormatter.format (new Date ()) + " " + text + System.lineSeparator ());
    }
    finally
    {
      writer.close ();
    }
  }
}
