/*
 * Reads the F10 tag's one mandatory integer attribute, F12_0102, within fifteen digits either
 * sign, and keeps it in _F12_0102_f.
 */
package dorsato.v7;

/// the child tag F10
public class F10 extends DataObjectRoot
{
  long _F12_0102_f;

  public F10(ValidatorImpl parser, DataObjectRoot parent)
  {
    super(parser, parent, 1);
  }

  public void checkTag(int extract_flag)
  {
    startValidation(extract_flag);
    _validator.nextAttributeInInterval(dec.DECConst.M_LONG_15, dec.DECConst.LONG_15, "F12_0102", 0, 1, 1);
    // An absent or unparsable value leaves 0 here, because nextAttribute resets _integerValue
    // first.
    _F12_0102_f = _validator._integerValue;
    endValidation(extract_flag);
  }

  public void aggregation(int extract_flag)
  {
  }

  public void initialization()
  {
    _F12_0102_f = 0;
  }
}
