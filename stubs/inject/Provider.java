// Stand-in for Play Core's injection provider, named as app/dratatra/TypedHolder writes it.
package inject;

public interface Provider {
    Object get();
}
