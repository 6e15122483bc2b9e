package unnamed;

/** Makes a rewinder for data of the class getDataClass() answers. */
public interface DataRewinderFactory {
    Class getDataClass();

    DataRewinder build(Object data);
}
