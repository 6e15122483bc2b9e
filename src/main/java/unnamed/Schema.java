package unnamed;

/**
 * A schema: a type, b format, c description, s title, g nullable, f enum values, h items, j/i
 * min/max items, k/l minimum/maximum, q/r min/max properties, m/n min/max length, o pattern, e
 * required keys, d properties, p any-of members.
 */
public final class Schema {
    public Object a;
    public String b;
    public String c;
    public String s;
    public Boolean g;
    public wg7 f;
    public Schema h;
    public Long j;
    public Long i;
    public Double k;
    public Double l;
    public Long q;
    public Long r;
    public Long m;
    public Long n;
    public String o;
    public java.util.Collection e;
    public nl7 d;
    public wg7 p;
}
