package unnamed;

/** Makes a rewinder (DataRewinder) for data of the class a() answers. */
public interface eg0 {
    Class a();

    DataRewinder b(Object data);
}
