package dec;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.SAXParserFactory;
import org.xml.sax.helpers.DefaultHandler;

/// base of a declaration's front, that the host calls, and of the parser of each of its versions
public class ValidatorRoot extends DefaultHandler
{
  public int _extractValuesFlag;
  protected String _period;
  private String _declarationName;
  private String _dateVersionTable[];
  private List<String> _errors = new ArrayList<>();

  public void initialize(String declarationName, String dateVersionTable[])
  {
    _declarationName = declarationName;
    _dateVersionTable = dateVersionTable;
  }

  /// validates xmlFile with the version of its period, writes the errors into errFile, one a line, and returns their count
  public int parseDocument(String xmlFile, String errFile)
  {
    _errors = new ArrayList<>();
    ValidatorRoot newest = null;
    // The first pass reads only the period, with the newest loadable row; at least one row's
    // version must load, or the index falls below zero.
    for(int i = _dateVersionTable.length - 1; newest == null; i--)
      newest = parse(i, xmlFile, 1);
    // The version is chosen only when the first pass found no errors, since those are already
    // reported.
    if(_errors.isEmpty())
    {
      int row = 0;
      for(int i = 0; i < _dateVersionTable.length; i++)
        if(_dateVersionTable[i].substring(0, 7).compareTo(newest._period) <= 0)
          row = i;
      // The second pass runs with every check on, into the same error list.
      if(parse(row, xmlFile, 0) == null)
        addError(1, _declarationName, "", "Perioada " + newest._period + " cere versiunea " +
                 _dateVersionTable[row].split(" ")[1] + ", care lipseste");
    }
    try
    {
      // One line per error; an empty list leaves an empty file.
      Files.write(Paths.get(errFile), _errors);
    }
    catch(IOException e)
    {
      throw new UncheckedIOException(e);
    }
    return _errors.size();
  }

  /// parses xmlFile with the implementation of a row of the table; null when it is absent
  private ValidatorRoot parse(int row, String xmlFile, int extractValuesFlag)
  {
    ValidatorRoot impl;
    try
    {
      // The package is that of the runtime class, not dec. For a third field "7" under package
      // dorsato this loads dorsato.v7.ValidatorImpl.
      impl = (ValidatorRoot)Class.forName(getClass().getPackage().getName() + ".v" +
             _dateVersionTable[row].split(" ")[2] + ".ValidatorImpl").getDeclaredConstructor().newInstance();
    }
    catch(ReflectiveOperationException e)
    {
      return null;
    }
    // Shares the list, so the implementation's errors land here.
    impl._errors = _errors;
    impl._extractValuesFlag = extractValuesFlag;
    try
    {
      SAXParserFactory.newInstance().newSAXParser().parse(new File(xmlFile), impl);
    }
    catch(Exception e)
    {
      // A parse failure is reported as "XML: ..." and the implementation is still returned, so the
      // row counts as present.
      addError(1, "XML", "", e.getMessage());
    }
    return impl;
  }

  /// collects one error line: the code, the field when not empty, the message
  public void addError(int type, String code, String field, String message)
  {
    // For example, "bilant1022 cui: ..." with a field, or "F10: ..." without one.
    _errors.add(code + (field.isEmpty() ? "" : " " + field) + ": " + message);
  }

  /// puts params[i] in place of each @i@
  public String fillParams(String text, Object params[])
  {
    // Each index sits between two @, so @1@ never matches inside @10@.
    for(int i = 0; i < params.length; i++)
      text = text.replace("@" + i + "@", String.valueOf(params[i]));
    return text;
  }
}
