/*
 * Defines the validator for one declaration by passing its declaration name and a version table to
 * the inherited initialize when constructed.
 */
package dorsato;

import dec.ValidatorRoot;

public class Validator extends ValidatorRoot
{
  public static final String DECLARATION_name = "s1022";

  /**
   * Each row is a single string of five space-separated fields, and the whole array goes to
   * initialize.
   */
  private static String _dateVersionTable[] = 
  { "2011-01 J1.0.2 0 0 2012-05-10",
    "2012-01 J2.0.1 1 1 2013-04-24",
    "2013-01 J3.0.2 2 1 2014-05-30",
    "2014-01 J4.2.0 3 1 2017-02-21",
    "2017-01 J5.0.0 4 1 2018-04-03",
    "2018-01 J6.1.0 5 1 2019-04-23",
    "2019-01 J7.0.1 6 1 2020-05-09",
    "2020-01 J8.1.3 7 1 2023-05-23",
    "2020-01 J8.1.4 7 1 2024-04-15",
    "2024-01 J9.0.0 8 1 2025-04-03"
  };      
      
  public Validator()
  {
    super();
    
    initialize(DECLARATION_name, _dateVersionTable);
  }
}
