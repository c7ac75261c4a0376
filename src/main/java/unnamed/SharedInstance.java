/*
 * Deprecated holder of one shared static instance, whose reset method does nothing.
 */
package unnamed;

@Deprecated
public class SharedInstance {

    public static SharedInstance INSTANCE = new SharedInstance();

    public static SharedInstance getInstance() {
        return INSTANCE;
    }

    public void reset(){

    }

}
