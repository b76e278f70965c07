// Stand-in for Play Core's asset pack extraction manager, named as app/dratatra/TypedHolder writes it.
package assetpacks;

public class ExtractionManager {
}
