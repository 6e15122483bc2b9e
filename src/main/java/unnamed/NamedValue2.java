package unnamed;

public abstract class NamedValue2 implements EventListener {
    public final String value;
    public NamedValue2(String value) {this.value = value;}
    @Override
    public String toString() {return value;}
}
