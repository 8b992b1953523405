package GalriRel.Jokes;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class JokeImporter
{
  private String directory = "";
  private String fileName = "";
  private String serialName = "";
  private Joke joke = new Joke ();

  public JokeImporter (String directory, String fileName)
  {
    this.directory = directory;
    this.fileName = fileName;
    // source name without its four-character extension, plus the serialized-file suffix
    serialName = fileName.substring (0, fileName.length () - 4) + JokeDirectory.getExtension ();
  }

  public void importJoke ()
  {
    File serialFile = new File (directory + File.separator + serialName);
    File sourceFile = new File (directory + File.separator + fileName);

    // Import is skipped when the serialized file is at least as new as the source file.
    if (serialFile.exists () && serialFile.lastModified () >= sourceFile.lastModified ())
      return;    
    
    System.out.println ("Do import new joke: " + fileName);
    
    String line;
    
    try
    {
      InputStream stream = new FileInputStream (directory + File.separator + fileName);
      try
      {
        line = readLine (stream).trim ();
        joke.setHeader (line);
        // The header is always set, even when it is empty, in which case no further lines are
        // read.
        if (line != null && line.length () > 0)
        {
          line = readLine (stream);
          joke.setSubject (line); 
          // Body lines are read until the first empty string, which readLine returns at the end of
          // the stream. An empty line in the middle comes back as a newline, so it does not stop
          // the loop, and it is skipped rather than kept as a joke.
          while (true)
          {
            line = readLine (stream);
            if (line.trim ().length () > 0)
              joke.getLines ().add (line);
            if (line.length () <= 0)
              break;
          }
        }
      }
      catch (Exception ex)
      {
        System.out.println ("Error: " + ex);
      }
      finally
      {
        stream.close ();
      }
    }
    catch (Exception ex)
    {
      System.out.println ("Error: " + ex);
    }

    // This runs even after a read error, so a partly filled Joke can be saved.
    JokeStore.save (joke, directory, serialName);
  }

  /**
   * Reads bytes until LF, the end of available data, or 4096 bytes, dropping CR and LF, and
   * decodes them as KOI8-R. Any failure yields "" or a partial line.
   */
  private String readLine (InputStream stream)
  {
    byte buffer[];
    int i;
    buffer = new byte[4096];
    char c = 0;
    i = 0;

    try
    {
      while (stream.available () > 0 && c != 10 && i < buffer.length)
      {
        c = (char) stream.read ();
        if (c != 10 && c != 13)
        {
          buffer[i] = (byte) c;
          ++i;
        }
      }
      
      // an empty line before the end of the stream comes back as a single newline
      if (stream.available () > 0 && i == 0)
      {
        buffer[i]  = 10;
        ++i;
      }
    }
    catch (Exception ex)
    {
      System.out.println ("Error: " + ex);
    }
    
    String retVal = "";
    
    try 
    {
      retVal = (new String (buffer, 0, i, "KOI8-R"));
    }
    catch (Exception ex)
    {}
    
    return retVal;
  }
}
