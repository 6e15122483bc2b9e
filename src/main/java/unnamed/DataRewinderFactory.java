package unnamed;

/** Makes a rewinder (DataRewinder) for data of the class a() answers. */
public interface DataRewinderFactory {
    Class a();

    DataRewinder b(Object data);
}
