/// the host's part: loads the validator by its name and validates one file
public class Validate
{
  public static void main(String args[]) throws Exception
  {
    // args[0] is the XML file to check, args[1] the file that receives the errors.
    dec.ValidatorRoot validator = (dec.ValidatorRoot)Class.forName("dorsato.Validator").getDeclaredConstructor().newInstance();
    System.out.println("Erori: " + validator.parseDocument(args[0], args[1]));
  }
}
