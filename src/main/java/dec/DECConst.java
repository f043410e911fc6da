package dec;

/// limits of the numeric attributes: LONG_n is the greatest number of n digits, M_LONG_n its negative
public class DECConst
{
  public static final long LONG_0 = 0;
  public static final long LONG_2 = 99;
  /**
   * Fifteen nines exceed the int range, hence long and the L suffix.
   */
  public static final long LONG_15 = 999999999999999L;
  public static final long M_LONG_15 = -LONG_15;
}
