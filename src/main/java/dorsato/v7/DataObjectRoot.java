package dorsato.v7;

/// base of the object of one tag of the declaration
public abstract class DataObjectRoot
{
  protected ValidatorImpl _validator;
  protected Params _params;
  protected DataObjectRoot _parent;

  public DataObjectRoot(ValidatorImpl parser, DataObjectRoot parent, int tagCount)
  {
    _validator = parser;
    _params = parser._params;
    _parent = parent;
  }

  public abstract void checkTag(int extract_flag);

  public abstract void aggregation(int extract_flag);

  public abstract void initialization();

  public void startValidation(int extract_flag)
  {
    // Resets the fields before checkTag reads the attributes.
    initialization();
  }

  /// reports each attribute of the tag that no reader asked for
  public void endValidation(int extract_flag)
  {
    // Must run after all reads of checkTag, since _asked holds only the names read so far and
    // _attributes must still be this tag's.
    for(int i = 0; i < _validator._attributes.getLength(); i++)
      if(!_validator._asked.contains(_validator._attributes.getQName(i)))
        _validator.addError(1, _validator._tag, _validator._attributes.getQName(i), "atribut necunoscut");
  }
}
