/*
 * Serializable base value carrying a text label that defaults to ABSTRACT.
 */
package app.model.base;

import java.io.Serializable;

public class AbstractValue implements Serializable  {
     public String label = "ABSTRACT";
     public AbstractValue(){}
}
