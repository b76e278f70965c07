/*
 * Holds a fixed table of thirty symbol versions: each has its number, overall width and height,
 * data width and height, and error-correction block layout, and each derives its total codeword
 * count from that layout. Versions 1 to 24 are square; 25 to 30 have width and height unequal.
 * ECBlocks holds the error-correction codewords per block and one or two ECBlockGroup entries,
 * each giving a block count and the data codewords per block. Both nested classes have private
 * constructors, so only this class builds them.
 */
package qr.table;

/**
 * 版本信息
 */
public final class VersionInfo {

    /**
     * Listed in number order from 1, so version n is at VERSIONS[n - 1]. Only version 24 uses two
     * block groups.
     */
    public static final VersionInfo[] VERSIONS = {
            new VersionInfo(1, 10, 10, 8, 8, new ECBlocks(5, new ECBlockGroup(1, 3))),
            new VersionInfo(2, 12, 12, 10, 10, new ECBlocks(7, new ECBlockGroup(1, 5))),
            new VersionInfo(3, 14, 14, 12, 12, new ECBlocks(10, new ECBlockGroup(1, 8))),
            new VersionInfo(4, 16, 16, 14, 14, new ECBlocks(12, new ECBlockGroup(1, 12))),
            new VersionInfo(5, 18, 18, 16, 16, new ECBlocks(14, new ECBlockGroup(1, 18))),
            new VersionInfo(6, 20, 20, 18, 18, new ECBlocks(18, new ECBlockGroup(1, 22))),
            new VersionInfo(7, 22, 22, 20, 20, new ECBlocks(20, new ECBlockGroup(1, 30))),
            new VersionInfo(8, 24, 24, 22, 22, new ECBlocks(24, new ECBlockGroup(1, 36))),
            new VersionInfo(9, 26, 26, 24, 24, new ECBlocks(28, new ECBlockGroup(1, 44))),
            new VersionInfo(10, 32, 32, 14, 14, new ECBlocks(36, new ECBlockGroup(1, 62))),
            new VersionInfo(11, 36, 36, 16, 16, new ECBlocks(42, new ECBlockGroup(1, 86))),
            new VersionInfo(12, 40, 40, 18, 18, new ECBlocks(48, new ECBlockGroup(1, 114))),
            new VersionInfo(13, 44, 44, 20, 20, new ECBlocks(56, new ECBlockGroup(1, 144))),
            new VersionInfo(14, 48, 48, 22, 22, new ECBlocks(68, new ECBlockGroup(1, 174))),
            new VersionInfo(15, 52, 52, 24, 24, new ECBlocks(42, new ECBlockGroup(2, 102))),
            new VersionInfo(16, 64, 64, 14, 14, new ECBlocks(56, new ECBlockGroup(2, 140))),
            new VersionInfo(17, 72, 72, 16, 16, new ECBlocks(36, new ECBlockGroup(4, 92))),
            new VersionInfo(18, 80, 80, 18, 18, new ECBlocks(48, new ECBlockGroup(4, 114))),
            new VersionInfo(19, 88, 88, 20, 20, new ECBlocks(56, new ECBlockGroup(4, 144))),
            new VersionInfo(20, 96, 96, 22, 22, new ECBlocks(68, new ECBlockGroup(4, 174))),
            new VersionInfo(21, 104, 104, 24, 24, new ECBlocks(56, new ECBlockGroup(6, 136))),
            new VersionInfo(22, 120, 120, 18, 18, new ECBlocks(68, new ECBlockGroup(6, 175))),
            new VersionInfo(23, 132, 132, 20, 20, new ECBlocks(62, new ECBlockGroup(8, 163))),
            new VersionInfo(24, 144, 144, 22, 22, new ECBlocks(62, new ECBlockGroup(8, 156), new ECBlockGroup(2, 155))),
            new VersionInfo(25, 8, 18, 6, 16, new ECBlocks(7, new ECBlockGroup(1, 5))),
            new VersionInfo(26, 8, 32, 6, 14, new ECBlocks(11, new ECBlockGroup(1, 10))),
            new VersionInfo(27, 12, 26, 10, 24, new ECBlocks(14, new ECBlockGroup(1, 16))),
            new VersionInfo(28, 12, 36, 10, 16, new ECBlocks(18, new ECBlockGroup(1, 22))),
            new VersionInfo(29, 16, 36, 14, 16, new ECBlocks(24, new ECBlockGroup(1, 32))),
            new VersionInfo(30, 16, 48, 14, 22, new ECBlocks(28, new ECBlockGroup(1, 49))),
    };
    /**
     * 版本号
     */
    public final int number;
    /**
     * 符号宽度
     */
    public final int totalWidth;
    /**
     * 符号高度
     */
    public final int totalHeight;
    /**
     * 数据格式宽度
     */
    public final int dataWidth;
    /**
     * 数据格式高度
     */
    public final int dataHeight;
    /**
     * 纠错码块
     */
    public final ECBlocks ecBlocks;
    /**
     * 总的码字数
     */
    public final int totalCodewords;

    /**
     * The fields are set straight from the arguments, and totalCodewords is derived from ecBlocks,
     * which must not be null.
     */
    public VersionInfo(int number, int totalWidth, int totalHeight, int dataWidth, int dataHeight, ECBlocks ecBlocks) {
        this.number = number;
        this.totalWidth = totalWidth;
        this.totalHeight = totalHeight;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.ecBlocks = ecBlocks;

        // Calculate the total number of codewords
        int total = 0;
        // Every group in a version shares the same error-correction count per block.
        int ecCodewords = ecBlocks.ecCodewordsPerBlock;
        ECBlockGroup[] ecBlocksGroups = ecBlocks.groups;
        for (ECBlockGroup ecBlockGroup : ecBlocksGroups) {
            // Each block holds its data codewords plus the shared error-correction codewords.
            // Version 1: 1 × (3 + 5) = 8. Version 24: 8 × (156 + 62) + 2 × (155 + 62) = 1744 + 434
            // = 2178.
            total += ecBlockGroup.count * (ecBlockGroup.dataCodewords + ecCodewords);
        }
        this.totalCodewords = total;
    }

    @Override
    public String toString() {
        // Prints only the version number, for example "24".
        return String.valueOf(number);
    }

    /**
     * 纠错码块分组
     */
    public static final class ECBlockGroup {

        /**
         * Number of blocks in this group; dataCodewords is the data codeword count of each of
         * those blocks.
         */
        public final int count;
        public final int dataCodewords;

        private ECBlockGroup(int count, int dataCodewords) {
            this.count = count;
            this.dataCodewords = dataCodewords;
        }
    }

    /**
     * 纠错码块
     */
    public static final class ECBlocks {

        public final int ecCodewordsPerBlock;
        public final ECBlockGroup[] groups;

        /**
         * Single-group layout, used by every version except 24.
         */
        private ECBlocks(int ecCodewordsPerBlock, ECBlockGroup ecBlockGroup) {
            this.ecCodewordsPerBlock = ecCodewordsPerBlock;
            this.groups = new ECBlockGroup[]{ecBlockGroup};
        }

        /**
         * Two-group layout for versions whose blocks carry different data counts; both groups
         * share ecCodewordsPerBlock.
         */
        private ECBlocks(int ecCodewordsPerBlock, ECBlockGroup ecBlockGroup1, ECBlockGroup ecBlockGroup2) {
            this.ecCodewordsPerBlock = ecCodewordsPerBlock;
            this.groups = new ECBlockGroup[]{ecBlockGroup1, ecBlockGroup2};
        }

    }

}
