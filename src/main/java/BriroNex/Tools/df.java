package BriroNex.Tools;

import java.text.DecimalFormat;

/**
 * <p>Description:
 * <br>Formats numbers for display with two or four decimals.
 * <br></p>
 */
public class df
{
  public static String format(double value)
  {
    return new DecimalFormat("0.00").format(value);
  }

  public static String format4(double value)
  {
    return new DecimalFormat("0.0000").format(value);
  }
}
