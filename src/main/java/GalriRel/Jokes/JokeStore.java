/*
 * Reads and writes a single Joke with Java object serialization, using a path built from the
 * directory, the separator and the file name. load returns null when the file is missing or does
 * not deserialize as a Joke. save skips a null joke and prints success or failure to standard
 * output. Both methods swallow their exceptions, so a caller learns of failure only through a null
 * result or a console line.
 */
package GalriRel.Jokes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class JokeStore
{
  public static Joke load (String directory, String fileName)
  {
    Joke joke = null;
    
    try
    {
      if (new File (directory + File.separator + fileName).exists ())
      {
        FileInputStream file = null;
        
        try
        {
          ObjectInputStream stream = new ObjectInputStream (file = new FileInputStream (directory + File.separator + fileName));
          joke = (Joke) stream.readObject ();
        }
        catch (Exception e)
        {
          joke = null;
        }
        finally
        {
          try 
          {
            file.close ();            
          } 
          catch (Exception ex) 
          {}
        }
      }
    }
    catch (Exception ex)
    {}
    
    return joke;
  }
  
  public static void save (Joke joke, String directory, String fileName)
  {
    if (joke != null)
    {
      System.out.print ("==> Write Joke to '" + directory + File.separator + fileName + "' file... ");
      
      ObjectOutputStream stream = null;
      
      try
      {
        // FileOutputStream creates the file or truncates an existing one, so an earlier serialized
        // joke is overwritten.
        stream = new ObjectOutputStream (new FileOutputStream (directory + File.separator + fileName));
        stream.writeObject (joke);      
        System.out.println ("[Ok]");
      }
      catch (Exception e)
      {
        System.out.println ("[Error]");
      }
      finally
      {
        try
        {
          stream.close ();
        } 
        catch (Exception ex)
        {}
      }
    }
    else
      System.out.println ("Joke is 'null'...");
  }
}
