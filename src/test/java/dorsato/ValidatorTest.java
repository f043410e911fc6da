/*
 * Each test writes a temporary copy of examples/s1022.xml with one text replaced, validates it
 * with a new Validator, and checks the returned count and the written error text.
 */
package dorsato;

import static org.junit.Assert.*;

import dorsato.v7.Bilant1022;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;

public class ValidatorTest
{
  /// the errors of examples/s1022.xml with one text replaced
  private String validate(String from, String to) throws Exception
  {
    File xml = File.createTempFile("s1022", ".xml"), err = File.createTempFile("erori", ".txt");
    Files.write(xml.toPath(), new String(Files.readAllBytes(Paths.get("examples/s1022.xml")), "UTF-8").replace(from, to).getBytes("UTF-8"));
    int count = new Validator().parseDocument(xml.getPath(), err.getPath());
    String errors = new String(Files.readAllBytes(err.toPath()), "UTF-8");
    // Each error is written as one line, so the text split on newlines has one more piece than the
    // count.
    assertEquals(errors, count, errors.split("\n", -1).length - 1);
    return errors;
  }

  @Test
  public void picksTheVersionOfThePeriod() throws Exception
  {
    assertEquals("", validate("", ""));
    // A 2024 year gives a period whose table row names a version class that is absent, so the
    // second parse returns null.
    assertEquals("s1022: Perioada 2024-12 cere versiunea J9.0.0, care lipseste\n", validate("an=\"2023\"", "an=\"2024\""));
    // Without the closing tag the SAX parser throws, and its message is reported under XML.
    assertTrue(validate("</bilant1022>", "").startsWith("XML: "));
  }

  @Test
  public void reportsTheRules() throws Exception
  {
    assertTrue(validate("codJJ=\"40\"", "codJJ=\"12\"").startsWith("R14.1: "));
    assertTrue(validate("bifaMC=\"0\"", "bifaMC=\"1\"").startsWith("R14.2: "));
    assertEquals("R23: totalPlata_A (1400) = F12_0102   (1500)\n", validate("totalPlata_A=\"1500\"", "totalPlata_A=\"1400\""));
    assertTrue(validate("Y1R12", "Y1r12").startsWith("R39a: "));
  }

  @Test
  public void reportsTheAttributesAndTags() throws Exception
  {
    // A missing mandatory attribute prints its value as null.
    assertEquals("bilant1022 regCom: (null) lipseste\n", validate("regCom=\"J40/1/2000\"", ""));
    assertEquals("bilant1022 bifaDD: (2) nu este in intervalul [0, 1]\n", validate("bifaDD=\"0\"", "bifaDD=\"2\""));
    assertEquals("bilant1022 codPP: (99) nu este in nomenclator\n", validate("codPP=\"34\"", "codPP=\"99\""));
    assertEquals("bilant1022 cui: (18547291) nu este un cod fiscal valid\n", validate("18547290", "18547291"));
    // The unread foo is caught by endValidation.
    assertEquals("bilant1022 foo: atribut necunoscut\n", validate("den=", "foo=\"1\" den="));
    assertEquals("F10: tag-ul lipseste\n", validate("<F10 F12_0102=\"1500\"/>", ""));
  }

  @Test
  public void checksTheEighteenCharactersOfTheLei()
  {
    assertTrue(Bilant1022.isValid("5493001KJTIIGC8Y1R12"));
    assertFalse(Bilant1022.isValid("5493001KJTIIGC8Y1a64"));
  }
}
