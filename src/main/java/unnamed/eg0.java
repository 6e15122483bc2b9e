package unnamed;

/** Makes a rewinder (fg0) for data of the class a() answers. */
public interface eg0 {
    Class a();

    fg0 b(Object data);
}
