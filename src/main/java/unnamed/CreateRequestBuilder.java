/*
 * Holds requestOptions, set before a CreateRequest is built; fieldCount is ignored.
 */
package unnamed;

public final class CreateRequestBuilder {
    public RequestOptions requestOptions;

    public CreateRequestBuilder(int fieldCount) {
    }
}
