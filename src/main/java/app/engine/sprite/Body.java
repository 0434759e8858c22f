/*
 * Abstract base with visibility flags, a children list created empty on construction, and a
 * four-value bounds array.
 */
package app.engine.sprite;

import java.util.ArrayList;

public abstract class Body {
    public boolean visible       = true;
    public boolean enabled       = true;
    public ArrayList children = null;
    public float[] bounds={ -100, -100,500,500 };
    
    public Body(){
        children = new ArrayList();
    }
}
