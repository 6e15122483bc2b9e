/*
 * Takes requestOptions from the builder when constructed; later reassigning the builder's field
 * does not reach it.
 */
package unnamed;

public final class CreateRequest {
    public final RequestOptions requestOptions;

    public CreateRequest(CreateRequestBuilder builder) {
        this.requestOptions = builder.requestOptions;
    }
}
