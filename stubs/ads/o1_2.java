// Stand-in for the ad SDK's media content wrapper (obfuscated ads.o1_2).
package ads;

public class o1_2 {
    public final Object content;

    public o1_2(Object content) {
        this.content = content;
    }
}
