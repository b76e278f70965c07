// Stand-in for Play Core's session task, named as app/dratatra/TypedHolder writes it.
package assetpacks;

public interface SessionTask {
}
