package GalriRel.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Дата и время в виде текста, например "31.12.2026 23:59:59".
 */
public class DateFormatter
{
  public static String format (Date date)
  {
    // HH gives the 24-hour clock; the default time zone and locale apply.
    return new SimpleDateFormat ("dd.MM.yyyy HH:mm:ss").format (date);
  }
}
