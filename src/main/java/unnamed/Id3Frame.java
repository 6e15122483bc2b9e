/*
 * Abstract event listener named by an id, which toString returns unchanged.
 */
package unnamed;

public abstract class Id3Frame implements EventListener {
    public final String id;
    public Id3Frame(String id) {this.id = id;}
    @Override
    public String toString() {return id;}
}
