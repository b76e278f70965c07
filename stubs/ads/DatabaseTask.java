// Stand-in for the ad SDK's database task, named as the decompiled files write it.
package ads;

public interface DatabaseTask {
    Object apply(Object database);
}
