/*
 * Handles the SAX events of one parse. Each start tag stores its attributes, name and a fresh set
 * of asked names, then the tag's object reads them through the nextAttribute methods. With
 * _extractValuesFlag 1 only bilant1022 is checked to get _period; with 0, F10 and the aggregation
 * run too.
 */
package dorsato.v7;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.xml.sax.Attributes;

/// the parser of one S1022 declaration of version 7: checks each tag as it comes
public class ValidatorImpl extends dec.ValidatorRoot
{
  Params _params = new Params();
  long _integerValue;
  boolean _attributeOK;
  F10 _F10;
  Bilant1022 _bilant;
  Attributes _attributes;
  Set<String> _asked;
  String _tag;

  public void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    _attributes = attributes;
    // A new set for each tag, so endValidation reports only those of this tag's attributes that
    // were never read.
    _asked = new HashSet<>();
    _tag = qName;
    if(qName.equals("bilant1022"))
    {
      _bilant = new Bilant1022(this, null);
      _bilant.checkTag(_extractValuesFlag);
      // For example, year 2024 and month 12 give 2024-12, the form compared with the first seven
      // characters of the table dates.
      _period = String.format("%04d-%02d", _bilant._an_f, _bilant._luna_f);
    }
    else if(qName.equals("F10"))
    {
      _F10 = new F10(this, _bilant);
      if(_extractValuesFlag == 0)
        _F10.checkTag(0);
    }
    else
      addError(1, qName, "", "tag necunoscut");
  }

  public void endDocument()
  {
    // When both tags are missing, only bilant1022 is reported.
    if(_bilant == null || _F10 == null)
      addError(1, _bilant == null ? "bilant1022" : "F10", "", "tag-ul lipseste");
    else if(_extractValuesFlag == 0)
      _bilant.aggregation(0);
  }

  /// the attribute's text, null when absent; type 1: an integer, type 4: a text
  public String nextAttribute(String name, int length, int type, int mandatory)
  {
    _asked.add(name);
    _attributeOK = true;
    // Reset so that an absent or unparsable integer reads as 0 and no state of the previous
    // attribute carries over.
    _integerValue = 0;
    String value = _attributes.getValue(name);
    if(value == null)
    {
      if(mandatory == 1)
        error(name, value, "lipseste");
      return null;
    }
    if(length > 0 && value.length() > length)
      error(name, value, "are mai mult de " + length + " caractere");
    if(type == 1)
    {
      try
      {
        _integerValue = Long.parseLong(value);
      }
      catch(NumberFormatException e)
      {
        error(name, value, "nu este un numar intreg");
      }
    }
    return value;
  }

  public String nextAttributeInInterval(long min, long max, String name, int length, int type, int mandatory)
  {
    String value = nextAttribute(name, length, type, mandatory);
    // Skipped after a length or parse error, so a bad number is not also reported as out of range.
    if(_attributeOK && value != null && (_integerValue < min || _integerValue > max))
      error(name, value, "nu este in intervalul [" + min + ", " + max + "]");
    return value;
  }

  public String nextAttributeInList(String list[], String name, int length, int type, int mandatory)
  {
    String value = nextAttribute(name, length, type, mandatory);
    if(_attributeOK && value != null && !Arrays.asList(list).contains(value))
      error(name, value, "nu este in nomenclator");
    return value;
  }

  /// a Romanian fiscal code: 2 to 10 digits, the last one the control digit by the key 753217532
  public String nextAttributeAsCui(String name, int mandatory)
  {
    String value = nextAttribute(name, 0, 4, mandatory);
    if(_attributeOK && value != null)
    {
      int n = value.length() - 1, sum = 0;
      boolean ok = value.matches("[0-9]{2,10}");
      for(int i = 0; ok && i < n; i++)
        sum += (value.charAt(i) - '0') * ("753217532".charAt(9 - n + i) - '0');
      if(!ok || sum * 10 % 11 % 10 != value.charAt(n) - '0')
        error(name, value, "nu este un cod fiscal valid");
    }
    return value;
  }

  private void error(String name, String value, String text)
  {
    // The cleared flag stops the interval, list and fiscal-code checks that follow in the same
    // call.
    _attributeOK = false;
    addError(1, _tag, name, "(" + value + ") " + text);
  }
}
