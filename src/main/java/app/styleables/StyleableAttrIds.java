package app.styleables;

/**
 * Each array is a list of attribute resource ids; the label row above each line of values tags
 * every value as android or app. Every value tagged android has top byte 0x01 and every value
 * tagged app has 0x7F, and the second byte is 0x03 throughout. Each array is in ascending numeric
 * order. Since 0x7F is below 0x80, every value is a positive int, so signed and unsigned order
 * agree and android ids always come before app ids. A value's position in its array is the only
 * link to it, so inserting or removing an id moves every later entry. These fields are static
 * final arrays, not constant variables, so other classes are not compiled with the values baked
 * in; they read the array object at run time.
 */
public final class StyleableAttrIds {
    /**
     * Holds 29 entries, so valid indexes are 0 to 28. Five of its ids also appear in attrIdSet05,
     * at different positions: 0x7F0301B8 is index 13 here but index 3 there.
     */
    public static final int[] attrIdSet01 = new int[] {
//       app         app         app         app         app         app         app         app         app         app
       0x7F03003C, 0x7F030043, 0x7F030044, 0x7F0300F6, 0x7F0300F7, 0x7F0300F8, 0x7F0300F9, 0x7F0300FA, 0x7F0300FB, 0x7F030121,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030131, 0x7F030132, 0x7F030151, 0x7F0301B8, 0x7F0301BF, 0x7F0301C5, 0x7F0301C6, 0x7F0301CA, 0x7F0301D5, 0x7F0301EA,
//       app         app         app         app         app         app         app         app         app
       0x7F03025D, 0x7F0302C5, 0x7F0302F3, 0x7F0302FB, 0x7F0302FC, 0x7F030369, 0x7F03036D, 0x7F0303E0, 0x7F0303ED
    };
    /**
     * A single entry, so only index 0 is valid. The same id is also index 0 of attrIdSet42,
     * attrIdSet70 and attrIdSet101.
     */
    public static final int[] attrIdSet02 = new int[] {
//       android
       0x010100B3
    };
    /**
     * A single entry. The same id is index 0 of attrIdSet26 and also appears in attrIdSet37,
     * attrIdSet38, attrIdSet40, attrIdSet134 and attrIdSet137.
     */
    public static final int[] attrIdSet03 = new int[] {
//       android
       0x0101013F
    };
    /**
     * Length zero: a loop over it runs no times, and reading any index throws
     * ArrayIndexOutOfBoundsException. attrIdSet62, attrIdSet63 and attrIdSet64 are also empty, but
     * each is a separate object, so == between them is false.
     */
    public static final int[] attrIdSet04 = new int[] {
    };
    /**
     * Holds 6 entries. The ids it shares with attrIdSet01 sit at indexes 0, 1, 3, 4 and 5 here,
     * not at the same positions as there.
     */
    public static final int[] attrIdSet05 = new int[] {
//       app         app         app         app         app         app
       0x7F03003C, 0x7F030043, 0x7F0300BA, 0x7F0301B8, 0x7F03036D, 0x7F0303ED
    };
    public static final int[] attrIdSet06 = new int[] {
//       app         app
       0x7F030167, 0x7F0301DB
    };
    public static final int[] attrIdSet07 = new int[] {
//       android     app         app         app         app         app         app         app
       0x010100F2, 0x7F030077, 0x7F030078, 0x7F030252, 0x7F030253, 0x7F0302C1, 0x7F03033E, 0x7F030342
    };
    /**
     * Holds the same six values in the same order as attrIdSet124, but as a separate array object.
     * Equal contents do not make the two fields ==, and a write to one is not seen through the
     * other.
     */
    public static final int[] attrIdSet08 = new int[] {
//       android     android     android     android     android     android
       0x0101011C, 0x01010194, 0x01010195, 0x01010196, 0x0101030C, 0x0101030D
    };
    /**
     * 0x01010199 is index 1 here, index 0 in attrIdSet10, and the only entry of attrIdSet125.
     */
    public static final int[] attrIdSet09 = new int[] {
//       android     android
       0x010100D0, 0x01010199
    };
    public static final int[] attrIdSet10 = new int[] {
//       android     android     android     android
       0x01010199, 0x01010449, 0x0101044A, 0x0101044B
    };
    public static final int[] attrIdSet11 = new int[] {
//       android     android     android     app         app         app         app         app
       0x010100D4, 0x0101048F, 0x01010540, 0x7F030151, 0x7F030168, 0x7F030248, 0x7F030249, 0x7F03035F
    };
    public static final int[] attrIdSet12 = new int[] {
//       app         app         app         app
       0x7F030359, 0x7F03035A, 0x7F03035C, 0x7F03035D
    };
    public static final int[] attrIdSet13 = new int[] {
//       app         app         app
       0x7F030245, 0x7F030246, 0x7F030247
    };
    public static final int[] attrIdSet14 = new int[] {
//       android     app         app         app
       0x01010119, 0x7F03034F, 0x7F0303DE, 0x7F0303DF
    };
    public static final int[] attrIdSet15 = new int[] {
//       android     app         app         app
       0x01010142, 0x7F0303DA, 0x7F0303DB, 0x7F0303DC
    };
    public static final int[] attrIdSet16 = new int[] {
//       android     android     android     android     android     android     android
       0x01010034, 0x0101016D, 0x0101016E, 0x0101016F, 0x01010170, 0x01010392, 0x01010393
    };
    /**
     * The single android id 0x01010034 at index 0 is shared with attrIdSet16, attrIdSet27,
     * attrIdSet86, attrIdSet135 and attrIdSet137. All of its app ids follow it.
     */
    public static final int[] attrIdSet17 = new int[] {
//       android     app         app         app         app         app         app         app         app         app
       0x01010034, 0x7F030036, 0x7F030037, 0x7F030038, 0x7F030039, 0x7F03003A, 0x7F03013E, 0x7F03013F, 0x7F030140, 0x7F030141,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030143, 0x7F030144, 0x7F030145, 0x7F030146, 0x7F030185, 0x7F0301A4, 0x7F0301AD, 0x7F030204, 0x7F03024B, 0x7F030397,
//       app
       0x7F0303C8
    };
    /**
     * Holds 125 entries (twelve rows of ten plus five), so valid indexes are 0 to 124. The app run
     * skips 0x7F03000D, which appears in attrIdSet90, so index arithmetic from 0x7F030000 holds
     * only up to 0x7F03000C at index 14.
     */
    public static final int[] attrIdSet18 = new int[] {
//       android     android     app         app         app         app         app         app         app         app
       0x01010057, 0x010100AE, 0x7F030000, 0x7F030001, 0x7F030002, 0x7F030003, 0x7F030004, 0x7F030005, 0x7F030006, 0x7F030007,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030008, 0x7F030009, 0x7F03000A, 0x7F03000B, 0x7F03000C, 0x7F03000E, 0x7F03000F, 0x7F030010, 0x7F030011, 0x7F030012,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030013, 0x7F030014, 0x7F030015, 0x7F030016, 0x7F030017, 0x7F030018, 0x7F030019, 0x7F03001A, 0x7F03001B, 0x7F03001C,
//       app         app         app         app         app         app         app         app         app         app
       0x7F03001D, 0x7F03001E, 0x7F030022, 0x7F030023, 0x7F030024, 0x7F030025, 0x7F030026, 0x7F030035, 0x7F03005E, 0x7F030070,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030071, 0x7F030072, 0x7F030073, 0x7F030074, 0x7F030079, 0x7F03007A, 0x7F030087, 0x7F030091, 0x7F0300C7, 0x7F0300C8,
//       app         app         app         app         app         app         app         app         app         app
       0x7F0300C9, 0x7F0300CB, 0x7F0300CC, 0x7F0300CD, 0x7F0300CE, 0x7F0300DF, 0x7F0300E1, 0x7F0300EB, 0x7F030105, 0x7F03012E,
//       app         app         app         app         app         app         app         app         app         app
       0x7F03012F, 0x7F030130, 0x7F030134, 0x7F030139, 0x7F03014A, 0x7F03014B, 0x7F03014E, 0x7F03014F, 0x7F030150, 0x7F0301C5,
//       app         app         app         app         app         app         app         app         app         app
       0x7F0301D3, 0x7F03024E, 0x7F03024F, 0x7F030250, 0x7F030251, 0x7F030254, 0x7F030255, 0x7F030256, 0x7F030257, 0x7F030258,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030259, 0x7F03025A, 0x7F03025B, 0x7F03025C, 0x7F0302DD, 0x7F0302DE, 0x7F0302DF, 0x7F0302F2, 0x7F0302F4, 0x7F030302,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030304, 0x7F030305, 0x7F030306, 0x7F03032A, 0x7F03032C, 0x7F03032D, 0x7F03032E, 0x7F03034C, 0x7F03034D, 0x7F030375,
//       app         app         app         app         app         app         app         app         app         app
       0x7F0303AE, 0x7F0303B0, 0x7F0303B1, 0x7F0303B2, 0x7F0303B4, 0x7F0303B5, 0x7F0303B6, 0x7F0303B7, 0x7F0303BD, 0x7F0303BE,
//       app         app         app         app         app         app         app         app         app         app
       0x7F0303EF, 0x7F0303F0, 0x7F0303F2, 0x7F0303F3, 0x7F030417, 0x7F030420, 0x7F030421, 0x7F030422, 0x7F030423, 0x7F030424,
//       app         app         app         app         app
       0x7F030425, 0x7F030426, 0x7F030427, 0x7F030428, 0x7F030429
    };
    public static final int[] attrIdSet19 = new int[] {
//       app         app         app         app         app         app         app         app         app         app
       0x7F03003D, 0x7F030047, 0x7F030048, 0x7F03004A, 0x7F03004B, 0x7F03004C, 0x7F0301C7, 0x7F0301C8, 0x7F03028E, 0x7F0302CB,
//       app         app
       0x7F030412, 0x7F030413
    };
    public static final int[] attrIdSet20 = new int[] {
//       android     app         app         app         app         app         app         app         app
       0x01010139, 0x7F0301BD, 0x7F0301D6, 0x7F0302A2, 0x7F030337, 0x7F030339, 0x7F0303FC, 0x7F0303FF, 0x7F030401
    };
    public static final int[] attrIdSet21 = new int[] {
//       app         app         app         app         app         app         app         app         app         app
       0x7F030045, 0x7F030151, 0x7F030179, 0x7F03017A, 0x7F03017B, 0x7F03017C, 0x7F03017D, 0x7F0301C0, 0x7F0302C4, 0x7F0302D6,
//       app         app
       0x7F0302D8, 0x7F0302D9
    };
    public static final int[] attrIdSet22 = new int[] {
//       android     app
       0x01010140, 0x7F0301E4
    };
    /**
     * attrIdSet59 repeats this array's entries from index 13 to 19 in the same order. An id's
     * index here is its attrIdSet59 index plus 13; for example, 0x7F0302D6 is 16 here and 3 there.
     * The last two ids match attrIdSet84 and sit at indexes 20 and 21.
     */
    public static final int[] attrIdSet23 = new int[] {
//       android     android     android     app         app         app         app         app         app         app
       0x0101011F, 0x01010120, 0x01010440, 0x7F030045, 0x7F030053, 0x7F030054, 0x7F030055, 0x7F030056, 0x7F030057, 0x7F030059,
//       app         app         app         app         app         app         app         app         app         app
       0x7F03005A, 0x7F03005B, 0x7F0301B3, 0x7F030262, 0x7F030263, 0x7F030264, 0x7F0302D6, 0x7F0302D8, 0x7F0302D9, 0x7F0302DC,
//       app         app
       0x7F030331, 0x7F030334
    };
    public static final int[] attrIdSet24 = new int[] {
//       app
       0x7F030027
    };
    public static final int[] attrIdSet25 = new int[] {
//       app         app
       0x7F030301, 0x7F030336
    };
    public static final int[] attrIdSet26 = new int[] {
//       android     android     app         app         app         app         app         app         app         app
       0x0101013F, 0x01010140, 0x7F03007D, 0x7F03007E, 0x7F03007F, 0x7F030081, 0x7F030082, 0x7F030083, 0x7F0300FC, 0x7F0300FD,
//       app         app         app
       0x7F0300FF, 0x7F030100, 0x7F030102
    };
    public static final int[] attrIdSet27 = new int[] {
//       android     android     android     android     android     android     android     app         app         app
       0x01010034, 0x01010095, 0x01010098, 0x010100AB, 0x0101011F, 0x0101014F, 0x010101E5, 0x7F03008A, 0x7F03008B, 0x7F03008F,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030090, 0x7F030092, 0x7F030093, 0x7F030094, 0x7F030096, 0x7F030097, 0x7F030098, 0x7F030099, 0x7F03009A, 0x7F03009B,
//       app         app         app         app         app         app         app         app         app         app
       0x7F03009C, 0x7F0300A1, 0x7F0300A2, 0x7F0300A3, 0x7F0300A5, 0x7F0300B3, 0x7F0300B4, 0x7F0300B5, 0x7F0300B6, 0x7F0300B7,
//       app         app         app         app         app         app         app         app         app         app
       0x7F0300B8, 0x7F0300B9, 0x7F03015F, 0x7F0301BE, 0x7F0301CB, 0x7F0301CF, 0x7F03030D, 0x7F030331, 0x7F030334, 0x7F03033B,
//       app         app
       0x7F0303BF, 0x7F0303C9
    };
    public static final int[] attrIdSet28 = new int[] {
//       app         app         app         app         app         app         app
       0x7F030089, 0x7F03009D, 0x7F03009E, 0x7F03009F, 0x7F03032F, 0x7F030343, 0x7F030344
    };
    public static final int[] attrIdSet29 = new int[] {
//       app         app         app         app         app
       0x7F0300A8, 0x7F0300A9, 0x7F0300AA, 0x7F0300AB, 0x7F0300AC
    };
    public static final int[] attrIdSet30 = new int[] {
//       app         app         app
       0x7F0301D7, 0x7F0301D9, 0x7F0301DA
    };
    public static final int[] attrIdSet31 = new int[] {
//       app         app
       0x7F0300AE, 0x7F0300B1
    };
    public static final int[] attrIdSet32 = new int[] {
//       app         app         app
       0x7F0300AF, 0x7F030281, 0x7F030330
    };
    public static final int[] attrIdSet33 = new int[] {
//       app         app         app         app         app         app         app         app         app         app
       0x7F0300BE, 0x7F0300BF, 0x7F0300C0, 0x7F030103, 0x7F03016A, 0x7F03016B, 0x7F03016C, 0x7F03016D, 0x7F03016E, 0x7F03016F,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030170, 0x7F030171, 0x7F030178, 0x7F0301AF, 0x7F030291, 0x7F030325, 0x7F030327, 0x7F030360, 0x7F0303E0, 0x7F0303E2,
//       app         app         app
       0x7F0303E3, 0x7F0303EA, 0x7F0303EE
    };
    public static final int[] attrIdSet34 = new int[] {
//       app         app
       0x7F03020D, 0x7F03020E
    };
    public static final int[] attrIdSet35 = new int[] {
//       android     android     android     app         app
       0x010101A5, 0x0101031F, 0x01010647, 0x7F030028, 0x7F030200
    };
    public static final int[] attrIdSet36 = new int[] {
//       android     app         app         app
       0x01010107, 0x7F030075, 0x7F03007B, 0x7F03007C
    };
    /**
     * Holds 109 entries, so valid indexes are 0 to 108. The run from 0x7F030190 to 0x7F0301A2
     * skips 0x7F03019D. The run from 0x7F03020F to 0x7F030241 skips 0x7F030239, which appears in
     * attrIdSet42.
     */
    public static final int[] attrIdSet37 = new int[] {
//       android     android     android     android     android     android     android     android     android     android
       0x010100C4, 0x010100D0, 0x010100DC, 0x010100F4, 0x010100F5, 0x010100F7, 0x010100F8, 0x010100F9, 0x010100FA, 0x0101011F,
//       android     android     android     android     android     android     android     android     android     android
       0x01010120, 0x0101013F, 0x01010140, 0x0101031F, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325,
//       android     android     android     android     android     android     android     app         app         app
       0x01010326, 0x01010327, 0x01010328, 0x010103B5, 0x010103B6, 0x010103FA, 0x01010440, 0x7F03002B, 0x7F03004E, 0x7F03004F,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030050, 0x7F030086, 0x7F0300F2, 0x7F03013D, 0x7F030190, 0x7F030191, 0x7F030192, 0x7F030193, 0x7F030194, 0x7F030195,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030196, 0x7F030197, 0x7F030198, 0x7F030199, 0x7F03019A, 0x7F03019B, 0x7F03019C, 0x7F03019E, 0x7F03019F, 0x7F0301A0,
//       app         app         app         app         app         app         app         app         app         app
       0x7F0301A1, 0x7F0301A2, 0x7F03020F, 0x7F030210, 0x7F030211, 0x7F030212, 0x7F030213, 0x7F030214, 0x7F030215, 0x7F030216,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030217, 0x7F030218, 0x7F030219, 0x7F03021A, 0x7F03021B, 0x7F03021C, 0x7F03021D, 0x7F03021E, 0x7F03021F, 0x7F030220,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030221, 0x7F030222, 0x7F030223, 0x7F030224, 0x7F030225, 0x7F030226, 0x7F030227, 0x7F030228, 0x7F030229, 0x7F03022A,
//       app         app         app         app         app         app         app         app         app         app
       0x7F03022B, 0x7F03022C, 0x7F03022D, 0x7F03022E, 0x7F03022F, 0x7F030230, 0x7F030231, 0x7F030232, 0x7F030233, 0x7F030234,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030235, 0x7F030236, 0x7F030237, 0x7F030238, 0x7F03023A, 0x7F03023B, 0x7F03023C, 0x7F03023D, 0x7F03023E, 0x7F03023F,
//       app         app         app         app         app         app         app         app         app
       0x7F030240, 0x7F030241, 0x7F0302BB, 0x7F0302BC, 0x7F0302E5, 0x7F0302EC, 0x7F030405, 0x7F030407, 0x7F030418
    };
    /**
     * Holds 90 entries, so valid indexes are 0 to 89. It shares most ids with attrIdSet37, but at
     * different positions, because it has its own android ids at the start.
     */
    public static final int[] attrIdSet38 = new int[] {
//       android     android     android     android     android     android     android     android     android     android
       0x010100C4, 0x010100D5, 0x010100D6, 0x010100D7, 0x010100D8, 0x010100D9, 0x010100DC, 0x0101011F, 0x01010120, 0x0101013F,
//       android     android     android     android     app         app         app         app         app         app
       0x01010140, 0x010103B3, 0x010103B4, 0x01010440, 0x7F03004E, 0x7F03004F, 0x7F030050, 0x7F030086, 0x7F0300EF, 0x7F0300F2,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030190, 0x7F030191, 0x7F030192, 0x7F030193, 0x7F030194, 0x7F030195, 0x7F030196, 0x7F030197, 0x7F030198, 0x7F030199,
//       app         app         app         app         app         app         app         app         app         app
       0x7F03019A, 0x7F03019B, 0x7F03019C, 0x7F03019E, 0x7F03019F, 0x7F0301A0, 0x7F0301A1, 0x7F0301A2, 0x7F030207, 0x7F03020F,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030210, 0x7F030211, 0x7F030212, 0x7F030213, 0x7F030214, 0x7F030215, 0x7F030216, 0x7F030217, 0x7F030218, 0x7F030219,
//       app         app         app         app         app         app         app         app         app         app
       0x7F03021A, 0x7F03021B, 0x7F03021C, 0x7F03021D, 0x7F03021E, 0x7F03021F, 0x7F030220, 0x7F030221, 0x7F030222, 0x7F030223,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030224, 0x7F030225, 0x7F030226, 0x7F030227, 0x7F030228, 0x7F030229, 0x7F03022A, 0x7F03022B, 0x7F03022C, 0x7F03022D,
//       app         app         app         app         app         app         app         app         app         app
       0x7F03022E, 0x7F03022F, 0x7F030230, 0x7F030231, 0x7F030232, 0x7F030233, 0x7F030234, 0x7F030235, 0x7F030236, 0x7F030237,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030238, 0x7F03023A, 0x7F03023B, 0x7F03023C, 0x7F03023D, 0x7F03023E, 0x7F03023F, 0x7F030240, 0x7F030241, 0x7F030244
    };
    public static final int[] attrIdSet39 = new int[] {
//       app         app
       0x7F0300F4, 0x7F0302F0
    };
    /**
     * Holds 111 entries. It matches attrIdSet37 up to 0x01010140 at index 12, then inserts
     * 0x010101B5 and 0x010101B6. From there the shared ids sit two places later; for example,
     * 0x0101031F is index 13 in attrIdSet37 and 15 here. It also carries 0x7F03012D and lacks
     * 0x7F030418, so the offset does not stay at 2 to the end.
     */
    public static final int[] attrIdSet40 = new int[] {
//       android     android     android     android     android     android     android     android     android     android
       0x010100C4, 0x010100D0, 0x010100DC, 0x010100F4, 0x010100F5, 0x010100F7, 0x010100F8, 0x010100F9, 0x010100FA, 0x0101011F,
//       android     android     android     android     android     android     android     android     android     android
       0x01010120, 0x0101013F, 0x01010140, 0x010101B5, 0x010101B6, 0x0101031F, 0x01010320, 0x01010321, 0x01010322, 0x01010323,
//       android     android     android     android     android     android     android     android     android     app
       0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103B5, 0x010103B6, 0x010103FA, 0x01010440, 0x7F03002B,
//       app         app         app         app         app         app         app         app         app         app
       0x7F03004E, 0x7F03004F, 0x7F030050, 0x7F030086, 0x7F0300F2, 0x7F03012D, 0x7F03013D, 0x7F030190, 0x7F030191, 0x7F030192,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030193, 0x7F030194, 0x7F030195, 0x7F030196, 0x7F030197, 0x7F030198, 0x7F030199, 0x7F03019A, 0x7F03019B, 0x7F03019C,
//       app         app         app         app         app         app         app         app         app         app
       0x7F03019E, 0x7F03019F, 0x7F0301A0, 0x7F0301A1, 0x7F0301A2, 0x7F03020F, 0x7F030210, 0x7F030211, 0x7F030212, 0x7F030213,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030214, 0x7F030215, 0x7F030216, 0x7F030217, 0x7F030218, 0x7F030219, 0x7F03021A, 0x7F03021B, 0x7F03021C, 0x7F03021D,
//       app         app         app         app         app         app         app         app         app         app
       0x7F03021E, 0x7F03021F, 0x7F030220, 0x7F030221, 0x7F030222, 0x7F030223, 0x7F030224, 0x7F030225, 0x7F030226, 0x7F030227,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030228, 0x7F030229, 0x7F03022A, 0x7F03022B, 0x7F03022C, 0x7F03022D, 0x7F03022E, 0x7F03022F, 0x7F030230, 0x7F030231,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030232, 0x7F030233, 0x7F030234, 0x7F030235, 0x7F030236, 0x7F030237, 0x7F030238, 0x7F03023A, 0x7F03023B, 0x7F03023C,
//       app         app         app         app         app         app         app         app         app         app
       0x7F03023D, 0x7F03023E, 0x7F03023F, 0x7F030240, 0x7F030241, 0x7F0302BB, 0x7F0302BC, 0x7F0302E5, 0x7F0302EC, 0x7F030405,
//       app
       0x7F030407
    };
    public static final int[] attrIdSet41 = new int[] {
//       app         app
       0x7F0301FF, 0x7F03035E
    };
    /**
     * Includes 0x7F030239, the id skipped in the long runs of attrIdSet37, attrIdSet38 and
     * attrIdSet40.
     */
    public static final int[] attrIdSet42 = new int[] {
//       android     app         app         app         app         app         app
       0x010100B3, 0x7F03020A, 0x7F03020B, 0x7F03020C, 0x7F030239, 0x7F030242, 0x7F030243
    };
    public static final int[] attrIdSet43 = new int[] {
//       app         app         app         app         app         app         app         app         app
       0x7F030034, 0x7F03011B, 0x7F03011C, 0x7F03011D, 0x7F03011E, 0x7F03011F, 0x7F030120, 0x7F030122, 0x7F030123
    };
    public static final int[] attrIdSet44 = new int[] {
//       app         app         app         app         app         app         app         app
       0x7F030032, 0x7F030033, 0x7F03004D, 0x7F0300C6, 0x7F030142, 0x7F0301B2, 0x7F03034B, 0x7F0303CC
    };
    /**
     * A single entry. The same id also appears in attrIdSet01, attrIdSet11, attrIdSet21,
     * attrIdSet46, attrIdSet48, attrIdSet76, attrIdSet99, attrIdSet101 and attrIdSet121, each time
     * at its own position.
     */
    public static final int[] attrIdSet45 = new int[] {
//       app
       0x7F030151
    };
    public static final int[] attrIdSet46 = new int[] {
//       app         app         app         app         app         app
       0x7F0300BD, 0x7F030151, 0x7F030172, 0x7F0301BE, 0x7F03033B, 0x7F03033F
    };
    /**
     * attrIdSet49 holds only this array's index 0 value, so index 0 names the same id in both.
     */
    public static final int[] attrIdSet47 = new int[] {
//       app         app
       0x7F030051, 0x7F030052
    };
    public static final int[] attrIdSet48 = new int[] {
//       android     app         app         app         app         app         app         app         app         app
       0x0101000E, 0x7F030045, 0x7F030046, 0x7F03005C, 0x7F030151, 0x7F03015F, 0x7F03017E, 0x7F03017F, 0x7F0301BE, 0x7F0301C9,
//       app         app         app         app         app         app         app
       0x7F030290, 0x7F0302F9, 0x7F03030D, 0x7F030331, 0x7F030334, 0x7F03033B, 0x7F03040D
    };
    public static final int[] attrIdSet49 = new int[] {
//       app
       0x7F030051
    };
    public static final int[] attrIdSet50 = new int[] {
//       app         app
       0x7F0301F5, 0x7F03024C
    };
    public static final int[] attrIdSet51 = new int[] {
//       app         app         app         app         app         app         app
       0x7F0301A5, 0x7F0301A6, 0x7F0301A7, 0x7F0301A8, 0x7F0301A9, 0x7F0301AA, 0x7F0301AB
    };
    public static final int[] attrIdSet52 = new int[] {
//       android     android     android     android     android     app         app         app         app         app
       0x01010532, 0x01010533, 0x0101053F, 0x0101056F, 0x01010570, 0x7F0301A3, 0x7F0301AC, 0x7F0301AD, 0x7F0301AE, 0x7F03040C
    };
    public static final int[] attrIdSet53 = new int[] {
//       android     android     app
       0x01010109, 0x01010200, 0x7F0301B0
    };
    /**
     * attrIdSet55 is this array without its middle entry. 0x010100D1 is index 2 here but index 1
     * there.
     */
    public static final int[] attrIdSet54 = new int[] {
//       android     android     android
       0x01010003, 0x010100D0, 0x010100D1
    };
    public static final int[] attrIdSet55 = new int[] {
//       android     android
       0x01010003, 0x010100D1
    };
    public static final int[] attrIdSet56 = new int[] {
//       android     android     android     android     android     android     android     android     android     android
       0x0101019D, 0x0101019E, 0x010101A1, 0x010101A2, 0x010101A3, 0x010101A4, 0x01010201, 0x0101020B, 0x01010510, 0x01010511,
//       android     android
       0x01010512, 0x01010513
    };
    public static final int[] attrIdSet57 = new int[] {
//       android     android
       0x010101A5, 0x01010514
    };
    public static final int[] attrIdSet58 = new int[] {
//       app         app         app         app         app         app         app         app         app
       0x7F03002A, 0x7F03006F, 0x7F030104, 0x7F030118, 0x7F0302D4, 0x7F03030F, 0x7F030311, 0x7F030312, 0x7F03041A
    };
    public static final int[] attrIdSet59 = new int[] {
//       app         app         app         app         app         app         app
       0x7F030262, 0x7F030263, 0x7F030264, 0x7F0302D6, 0x7F0302D8, 0x7F0302D9, 0x7F0302DC
    };
    /**
     * Holds 18 entries. It has 0x01010320 and 0x01010321 at indexes 1 and 2, which attrIdSet61 and
     * attrIdSet66 lack. As a result, 0x01010322 is index 3 here and index 1 in those two arrays.
     */
    public static final int[] attrIdSet60 = new int[] {
//       android     android     android     android     android     android     android     android     android     android
       0x0101031F, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328,
//       android     android     app         app         app         app         app         app
       0x010103FA, 0x01010440, 0x7F03011A, 0x7F0301B1, 0x7F0302BB, 0x7F0302BD, 0x7F030405, 0x7F030407
    };
    /**
     * Holds 20 entries, like attrIdSet66, and the two match through index 15. After that this
     * array runs from 0x7F03041C to 0x7F03041F, while attrIdSet66 runs from 0x7F03041B to
     * 0x7F03041E. For example, 0x7F03041C is index 16 here and 17 there.
     */
    public static final int[] attrIdSet61 = new int[] {
//       android     android     android     android     android     android     android     android     android     android
       0x0101031F, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103FA, 0x01010440,
//       app         app         app         app         app         app         app         app         app         app
       0x7F03011A, 0x7F0301B1, 0x7F0302BB, 0x7F0302BD, 0x7F030405, 0x7F030407, 0x7F03041C, 0x7F03041D, 0x7F03041E, 0x7F03041F
    };
    public static final int[] attrIdSet62 = new int[] {
    };
    public static final int[] attrIdSet63 = new int[] {
    };
    public static final int[] attrIdSet64 = new int[] {
    };
    public static final int[] attrIdSet65 = new int[] {
//       app         app         app         app         app         app         app         app         app         app
       0x7F03011A, 0x7F03013D, 0x7F0301B1, 0x7F0301FD, 0x7F0302BD, 0x7F0302E5, 0x7F0302E7, 0x7F0302E8, 0x7F0302E9, 0x7F0302EA,
//       app         app
       0x7F030345, 0x7F030405
    };
    /**
     * Differs from attrIdSet61 only in the last four ids, which are shifted down by one; see that
     * array for the index example.
     */
    public static final int[] attrIdSet66 = new int[] {
//       android     android     android     android     android     android     android     android     android     android
       0x0101031F, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103FA, 0x01010440,
//       app         app         app         app         app         app         app         app         app         app
       0x7F03011A, 0x7F0301B1, 0x7F0302BB, 0x7F0302BD, 0x7F030405, 0x7F030407, 0x7F03041B, 0x7F03041C, 0x7F03041D, 0x7F03041E
    };
    public static final int[] attrIdSet67 = new int[] {
//       app         app         app         app         app         app         app         app         app         app
       0x7F0301B1, 0x7F0302BD, 0x7F0302BE, 0x7F0302BF, 0x7F0302CD, 0x7F0302CF, 0x7F0302D0, 0x7F030409, 0x7F03040A, 0x7F03040B
    };
    /**
     * Holds 67 entries. The app run skips 0x7F03022E, so 0x7F03022F directly follows 0x7F03022D.
     * 0x7F03022E appears in attrIdSet107.
     */
    public static final int[] attrIdSet68 = new int[] {
//       android     android     android     android     android     android     android     android     android     app
       0x010100C4, 0x010100F4, 0x010100F5, 0x010100F7, 0x010100F8, 0x010100F9, 0x010100FA, 0x010103B5, 0x010103B6, 0x7F03004E,
//       app         app         app         app         app         app         app         app         app         app
       0x7F03004F, 0x7F030050, 0x7F030086, 0x7F0300F2, 0x7F03020F, 0x7F030210, 0x7F030211, 0x7F030212, 0x7F030213, 0x7F030214,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030215, 0x7F030216, 0x7F030217, 0x7F030218, 0x7F030219, 0x7F03021A, 0x7F03021B, 0x7F03021C, 0x7F03021D, 0x7F03021E,
//       app         app         app         app         app         app         app         app         app         app
       0x7F03021F, 0x7F030220, 0x7F030221, 0x7F030222, 0x7F030223, 0x7F030224, 0x7F030225, 0x7F030226, 0x7F030227, 0x7F030228,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030229, 0x7F03022A, 0x7F03022B, 0x7F03022C, 0x7F03022D, 0x7F03022F, 0x7F030230, 0x7F030231, 0x7F030232, 0x7F030233,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030234, 0x7F030235, 0x7F030236, 0x7F030237, 0x7F030238, 0x7F03023A, 0x7F03023B, 0x7F03023C, 0x7F03023D, 0x7F03023E,
//       app         app         app         app         app         app         app
       0x7F03023F, 0x7F030240, 0x7F030241, 0x7F03028F, 0x7F030293, 0x7F0302A1, 0x7F0302A5
    };
    public static final int[] attrIdSet69 = new int[] {
//       android     android     android     android     android     app         app         app         app
       0x010100AF, 0x010100C4, 0x01010126, 0x01010127, 0x01010128, 0x7F030132, 0x7F030137, 0x7F030295, 0x7F03033A
    };
    public static final int[] attrIdSet70 = new int[] {
//       android     android     android     android
       0x010100B3, 0x010100F4, 0x010100F5, 0x01010181
    };
    public static final int[] attrIdSet71 = new int[] {
//       app         app
       0x7F0301D4, 0x7F0301D8
    };
    public static final int[] attrIdSet72 = new int[] {
//       android     android
       0x010102AC, 0x010102AD
    };
    public static final int[] attrIdSet73 = new int[] {
//       app         app         app         app
       0x7F03003E, 0x7F03003F, 0x7F030040, 0x7F030041
    };
    public static final int[] attrIdSet74 = new int[] {
//       app         app         app         app         app         app
       0x7F030265, 0x7F030266, 0x7F030267, 0x7F030268, 0x7F030269, 0x7F03026A
    };
    public static final int[] attrIdSet75 = new int[] {
//       android     app         app
       0x01010220, 0x7F030340, 0x7F030341
    };
    public static final int[] attrIdSet76 = new int[] {
//       android     android     android     android     android     android     app         app         app         app
       0x010100D4, 0x010101B7, 0x010101B8, 0x010101B9, 0x010101BA, 0x010101E5, 0x7F030045, 0x7F030046, 0x7F03010C, 0x7F030151,
//       app         app         app         app         app         app         app         app         app         app
       0x7F0301CA, 0x7F0301CC, 0x7F0301CD, 0x7F0301CE, 0x7F0301D0, 0x7F0301D1, 0x7F03030D, 0x7F030331, 0x7F030334, 0x7F030361,
//       app
       0x7F030362
    };
    public static final int[] attrIdSet77 = new int[] {
//       app         app         app
       0x7F030088, 0x7F03032F, 0x7F030344
    };
    public static final int[] attrIdSet78 = new int[] {
//       android     app         app         app         app         app         app         app         app         app
       0x0101020D, 0x7F030124, 0x7F030125, 0x7F030126, 0x7F030127, 0x7F0302CA, 0x7F030303, 0x7F03042A, 0x7F03042B, 0x7F03042C
    };
    public static final int[] attrIdSet79 = new int[] {
//       android     android     android     android     app         app         app         app         app         app
       0x010101B7, 0x010101B8, 0x010101B9, 0x010101BA, 0x7F0301E2, 0x7F0301EE, 0x7F0301EF, 0x7F0301F6, 0x7F0301F7, 0x7F0301FB
    };
    public static final int[] attrIdSet80 = new int[] {
//       android     app         app         app         app         app         app         app         app         app
       0x010101E5, 0x7F030080, 0x7F03008A, 0x7F03008C, 0x7F03008D, 0x7F03008E, 0x7F03008F, 0x7F03030D, 0x7F030331, 0x7F030334,
//       app         app         app
       0x7F03035B, 0x7F030361, 0x7F030362
    };
    /**
     * attrIdSet83 is this array without 0x7F030085, so 0x7F03040F is index 2 here and index 1
     * there. The same id is the only entry of attrIdSet129.
     */
    public static final int[] attrIdSet81 = new int[] {
//       app         app         app
       0x7F03007B, 0x7F030085, 0x7F03040F
    };
    public static final int[] attrIdSet82 = new int[] {
//       app         app         app         app         app
       0x7F030133, 0x7F030135, 0x7F030136, 0x7F030138, 0x7F030205
    };
    public static final int[] attrIdSet83 = new int[] {
//       app         app
       0x7F03007B, 0x7F03040F
    };
    /**
     * These two ids also appear, next to each other and in this order, in attrIdSet23,
     * attrIdSet27, attrIdSet48, attrIdSet76, attrIdSet80, attrIdSet101, attrIdSet118 and
     * attrIdSet134.
     */
    public static final int[] attrIdSet84 = new int[] {
//       app         app
       0x7F030331, 0x7F030334
    };
    /**
     * Differs from attrIdSet86 only at index 0. Indexes 1 and 2 hold the same two ids in both
     * arrays.
     */
    public static final int[] attrIdSet85 = new int[] {
//       android     android     app
       0x010104B6, 0x0101057F, 0x7F03024B
    };
    public static final int[] attrIdSet86 = new int[] {
//       android     android     app
       0x01010034, 0x0101057F, 0x7F03024B
    };
    public static final int[] attrIdSet87 = new int[] {
//       app         app
       0x7F0300B0, 0x7F0301FE
    };
    public static final int[] attrIdSet88 = new int[] {
//       app         app         app         app         app
       0x7F03025E, 0x7F030260, 0x7F0302C4, 0x7F03036A, 0x7F0303E1
    };
    public static final int[] attrIdSet89 = new int[] {
//       android     android     android     android     android     android
       0x0101000E, 0x010100D0, 0x01010194, 0x010101DE, 0x010101DF, 0x010101E0
    };
    /**
     * Includes 0x7F03000D at index 13, the id skipped in attrIdSet18.
     */
    public static final int[] attrIdSet90 = new int[] {
//       android     android     android     android     android     android     android     android     android     android
       0x01010002, 0x0101000E, 0x010100D0, 0x01010106, 0x01010194, 0x010101DE, 0x010101DF, 0x010101E1, 0x010101E2, 0x010101E3,
//       android     android     android     app         app         app         app         app         app         app
       0x010101E4, 0x010101E5, 0x0101026F, 0x7F03000D, 0x7F03001F, 0x7F030021, 0x7F030029, 0x7F0300F5, 0x7F0301D0, 0x7F0301D1,
//       app         app         app
       0x7F0302CC, 0x7F030338, 0x7F0303F5
    };
    public static final int[] attrIdSet91 = new int[] {
//       android     android     android     android     android     android     android     app         app
       0x010100AE, 0x0101012C, 0x0101012D, 0x0101012E, 0x0101012F, 0x01010130, 0x01010131, 0x7F0302F8, 0x7F030363
    };
    public static final int[] attrIdSet92 = new int[] {
//       app         app         app         app         app         app
       0x7F0302A6, 0x7F0302A7, 0x7F0302A8, 0x7F0302A9, 0x7F0302AA, 0x7F0302AB
    };
    public static final int[] attrIdSet93 = new int[] {
//       app         app         app         app         app         app
       0x7F03002B, 0x7F03013D, 0x7F0302BA, 0x7F0302BC, 0x7F0302E5, 0x7F030405
    };
    public static final int[] attrIdSet94 = new int[] {
//       app         app
       0x7F0302CE, 0x7F0302D1
    };
    public static final int[] attrIdSet95 = new int[] {
//       app         app         app         app         app         app
       0x7F03002E, 0x7F030119, 0x7F030207, 0x7F0302AC, 0x7F0302BB, 0x7F03033C
    };
    public static final int[] attrIdSet96 = new int[] {
//       app         app
       0x7F030128, 0x7F030208
    };
    public static final int[] attrIdSet97 = new int[] {
//       app         app         app
       0x7F030394, 0x7F030395, 0x7F030396
    };
    public static final int[] attrIdSet98 = new int[] {
//       android     android     android     app         app
       0x01010155, 0x01010159, 0x010101A5, 0x7F030261, 0x7F030331
    };
    public static final int[] attrIdSet99 = new int[] {
//       app         app         app         app         app         app         app         app         app         app
       0x7F030045, 0x7F030151, 0x7F0301E0, 0x7F0301E1, 0x7F0301E6, 0x7F0301E7, 0x7F0301EB, 0x7F0301EC, 0x7F0301ED, 0x7F0301F9,
//       app         app         app         app
       0x7F0301FA, 0x7F0301FB, 0x7F030203, 0x7F030296
    };
    public static final int[] attrIdSet100 = new int[] {
//       app         app         app         app         app
       0x7F0301B7, 0x7F0301E9, 0x7F030297, 0x7F0302D6, 0x7F0302DC
    };
    public static final int[] attrIdSet101 = new int[] {
//       android     android     android     android     app         app         app         app         app         app
       0x010100B3, 0x010100D4, 0x010100DD, 0x0101011F, 0x7F030060, 0x7F030135, 0x7F030136, 0x7F030148, 0x7F030151, 0x7F0301B7,
//       app         app         app         app         app         app         app         app         app         app
       0x7F0301E1, 0x7F0301E3, 0x7F0301E5, 0x7F0301E6, 0x7F0301E7, 0x7F0301E8, 0x7F0301ED, 0x7F0301EE, 0x7F0301EF, 0x7F0301F0,
//       app         app         app         app         app         app         app         app         app         app
       0x7F0301F1, 0x7F0301F2, 0x7F0301F3, 0x7F0301F4, 0x7F0301F8, 0x7F0301FB, 0x7F0301FC, 0x7F030296, 0x7F030331, 0x7F030334,
//       app         app         app         app         app
       0x7F030364, 0x7F030365, 0x7F030366, 0x7F030367, 0x7F0303F6
    };
    public static final int[] attrIdSet102 = new int[] {
//       app         app
       0x7F0300AD, 0x7F030393
    };
    public static final int[] attrIdSet103 = new int[] {
//       app         app         app         app         app         app         app         app         app         app
       0x7F03013A, 0x7F03013B, 0x7F03013C, 0x7F03024A, 0x7F03028B, 0x7F030292, 0x7F0302C0, 0x7F0302C8, 0x7F0302D2, 0x7F0303F7,
//       app         app
       0x7F0303F8, 0x7F0303FA
    };
    /**
     * Nine consecutive ids with no gaps, so index equals value minus 0x7F030298; for example,
     * 0x7F0302A0 is index 8.
     */
    public static final int[] playPauseButton = new int[] {
//       app         app         app         app         app         app         app         app         app
       0x7F030298, 0x7F030299, 0x7F03029A, 0x7F03029B, 0x7F03029C, 0x7F03029D, 0x7F03029E, 0x7F03029F, 0x7F0302A0
    };
    public static final int[] attrIdSet105 = new int[] {
//       android     android     app
       0x01010176, 0x010102C9, 0x7F0302D3
    };
    public static final int[] attrIdSet106 = new int[] {
//       app
       0x7F030358
    };
    public static final int[] attrIdSet107 = new int[] {
//       android     android     app         app         app
       0x010100DC, 0x0101031F, 0x7F03022E, 0x7F0302BB, 0x7F030418
    };
    public static final int[] attrIdSet108 = new int[] {
//       app
       0x7F030281
    };
    public static final int[] attrIdSet109 = new int[] {
//       app         app
       0x7F0302A3, 0x7F030411
    };
    public static final int[] attrIdSet110 = new int[] {
//       app         app
       0x7F0302D5, 0x7F0302DB
    };
    public static final int[] attrIdSet111 = new int[] {
//       android     android     android     app         app         app         app         app         app         app
       0x010100C4, 0x010100EB, 0x010100F1, 0x7F030180, 0x7F030181, 0x7F030182, 0x7F030183, 0x7F030184, 0x7F030209, 0x7F03030C,
//       app         app
       0x7F03034A, 0x7F030350
    };
    public static final int[] attrIdSet112 = new int[] {
//       app
       0x7F0301DC
    };
    public static final int[] attrIdSet113 = new int[] {
//       app
       0x7F030058
    };
    public static final int[] attrIdSet114 = new int[] {
//       android     android     android     android     app         app         app         app         app         app
       0x010100DA, 0x0101011F, 0x01010220, 0x01010264, 0x7F0300B3, 0x7F0300EE, 0x7F030129, 0x7F0301B4, 0x7F0301D2, 0x7F030206,
//       app         app         app         app         app         app         app
       0x7F0302FF, 0x7F030300, 0x7F030328, 0x7F030329, 0x7F030368, 0x7F030371, 0x7F030419
    };
    public static final int[] attrIdSet115 = new int[] {
//       app         app         app         app         app         app         app         app         app         app
       0x7F03002F, 0x7F030031, 0x7F03005D, 0x7F0300B2, 0x7F030156, 0x7F03028A, 0x7F0302FA, 0x7F0302FD, 0x7F0302FE, 0x7F03030E,
//       app         app         app         app         app         app
       0x7F030310, 0x7F030352, 0x7F030372, 0x7F0303CD, 0x7F0303D0, 0x7F0303F9
    };
    public static final int[] attrIdSet116 = new int[] {
//       app
       0x7F03032B
    };
    /**
     * Ten ids that skip 0x7F03010C, which appears in attrIdSet76. Index equals value minus
     * 0x7F030107 only up to index 4; 0x7F03010D is index 5, not 6.
     */
    public static final int[] attrIdSet117 = new int[] {
//       app         app         app         app         app         app         app         app         app         app
       0x7F030107, 0x7F030108, 0x7F030109, 0x7F03010A, 0x7F03010B, 0x7F03010D, 0x7F03010E, 0x7F03010F, 0x7F030110, 0x7F030111
    };
    public static final int[] attrIdSet118 = new int[] {
//       app         app         app         app         app         app         app         app         app         app
       0x7F0300FC, 0x7F0300FD, 0x7F0300FE, 0x7F0300FF, 0x7F030100, 0x7F030101, 0x7F030102, 0x7F030331, 0x7F030334, 0x7F030361,
//       app
       0x7F030362
    };
    public static final int[] attrIdSet119 = new int[] {
//       android     android     android     android     android     app         app         app         app         app
       0x0101000E, 0x01010024, 0x01010146, 0x010102DE, 0x010102DF, 0x7F0301B5, 0x7F0301B6, 0x7F030201, 0x7F030202, 0x7F0303CE,
//       app         app         app         app         app         app         app         app         app         app
       0x7F0303CF, 0x7F0303D1, 0x7F0303D2, 0x7F0303D3, 0x7F0303D7, 0x7F0303D8, 0x7F0303D9, 0x7F0303DD, 0x7F0303FC, 0x7F0303FD,
//       app         app
       0x7F0303FE, 0x7F030400
    };
    public static final int[] attrIdSet120 = new int[] {
//       app         app         app
       0x7F030347, 0x7F030348, 0x7F030349
    };
    public static final int[] attrIdSet121 = new int[] {
//       android     app         app         app         app         app         app         app
       0x0101011F, 0x7F030020, 0x7F03002C, 0x7F030042, 0x7F030045, 0x7F030046, 0x7F030151, 0x7F03028C
    };
    public static final int[] attrIdSet122 = new int[] {
//       android     android     android     android     app
       0x010100B2, 0x01010176, 0x0101017B, 0x01010262, 0x7F0302F3
    };
    public static final int[] attrIdSet123 = new int[] {
//       android     app
       0x010100D0, 0x7F0300F3
    };
    /**
     * Same values and order as attrIdSet08, held in a separate array object.
     */
    public static final int[] attrIdSet124 = new int[] {
//       android     android     android     android     android     android
       0x0101011C, 0x01010194, 0x01010195, 0x01010196, 0x0101030C, 0x0101030D
    };
    /**
     * A single entry. This id is index 1 of attrIdSet09 and index 0 of attrIdSet10.
     */
    public static final int[] attrIdSet125 = new int[] {
//       android
       0x01010199
    };
    public static final int[] attrIdSet126 = new int[] {
//       app
       0x7F03012A
    };
    /**
     * Eighteen consecutive ids with no gaps, so index equals value minus 0x7F030313; the last id,
     * 0x7F030324, is index 17.
     */
    public static final int[] attrIdSet127 = new int[] {
//       app         app         app         app         app         app         app         app         app         app
       0x7F030313, 0x7F030314, 0x7F030315, 0x7F030316, 0x7F030317, 0x7F030318, 0x7F030319, 0x7F03031A, 0x7F03031B, 0x7F03031C,
//       app         app         app         app         app         app         app         app
       0x7F03031D, 0x7F03031E, 0x7F03031F, 0x7F030320, 0x7F030321, 0x7F030322, 0x7F030323, 0x7F030324
    };
    public static final int[] attrIdSet128 = new int[] {
//       android     android     android     app         app         app         app         app         app         app
       0x01010124, 0x01010125, 0x01010142, 0x7F03033D, 0x7F03034E, 0x7F030373, 0x7F030374, 0x7F030376, 0x7F0303D4, 0x7F0303D5,
//       app         app         app         app
       0x7F0303D6, 0x7F0303FB, 0x7F030402, 0x7F030403
    };
    public static final int[] attrIdSet129 = new int[] {
//       app
       0x7F03040F
    };
    public static final int[] attrIdSet130 = new int[] {
//       android     android     android
       0x01010002, 0x010100F2, 0x0101014F
    };
    /**
     * Holds 26 entries. 0x7F03038D and 0x7F03038F are absent, so index equals value minus
     * 0x7F030377 only up to 0x7F03038C at index 21. 0x7F03038E is index 22, and 0x7F030390 is
     * index 23.
     */
    public static final int[] attrIdSet131 = new int[] {
//       app         app         app         app         app         app         app         app         app         app
       0x7F030377, 0x7F030378, 0x7F030379, 0x7F03037A, 0x7F03037B, 0x7F03037C, 0x7F03037D, 0x7F03037E, 0x7F03037F, 0x7F030380,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030381, 0x7F030382, 0x7F030383, 0x7F030384, 0x7F030385, 0x7F030386, 0x7F030387, 0x7F030388, 0x7F030389, 0x7F03038A,
//       app         app         app         app         app         app
       0x7F03038B, 0x7F03038C, 0x7F03038E, 0x7F030390, 0x7F030391, 0x7F030392
    };
    /**
     * Holds 16 entries. The last four app ids are also in attrIdSet17, where they sit among other
     * app ids at different indexes.
     */
    public static final int[] attrIdSet132 = new int[] {
//       android     android     android     android     android     android     android     android     android     android
       0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009A, 0x0101009B, 0x01010161, 0x01010162, 0x01010163, 0x01010164,
//       android     android     app         app         app         app
       0x010103AC, 0x01010585, 0x7F0301A4, 0x7F0301AD, 0x7F030397, 0x7F0303C8
    };
    public static final int[] attrIdSet133 = new int[] {
//       app
       0x7F0303C3
    };
    /**
     * Holds 67 entries, so valid indexes are 0 to 66. Its seven android ids fill indexes 0 to 6,
     * and 0x7F030064 starts at index 7.
     */
    public static final int[] attrIdSet134 = new int[] {
//       android     android     android     android     android     android     android     app         app         app
       0x0101000E, 0x0101009A, 0x0101011F, 0x0101013F, 0x01010150, 0x01010157, 0x0101015A, 0x7F030064, 0x7F030065, 0x7F030066,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030067, 0x7F030068, 0x7F030069, 0x7F03006A, 0x7F03006B, 0x7F03006C, 0x7F03006D, 0x7F03006E, 0x7F030112, 0x7F030113,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030114, 0x7F030115, 0x7F030116, 0x7F030117, 0x7F030157, 0x7F030158, 0x7F030159, 0x7F03015A, 0x7F03015B, 0x7F03015C,
//       app         app         app         app         app         app         app         app         app         app
       0x7F030160, 0x7F030161, 0x7F030162, 0x7F030163, 0x7F030164, 0x7F030165, 0x7F030166, 0x7F030169, 0x7F0301B9, 0x7F0301BA,
//       app         app         app         app         app         app         app         app         app         app
       0x7F0301BB, 0x7F0301BC, 0x7F0301C1, 0x7F0301C2, 0x7F0301C3, 0x7F0301C4, 0x7F0302E0, 0x7F0302E1, 0x7F0302E2, 0x7F0302E3,
//       app         app         app         app         app         app         app         app         app         app
       0x7F0302E4, 0x7F0302ED, 0x7F0302EE, 0x7F0302EF, 0x7F0302F5, 0x7F0302F6, 0x7F0302F7, 0x7F030331, 0x7F030334, 0x7F030353,
//       app         app         app         app         app         app         app
       0x7F030354, 0x7F030355, 0x7F030356, 0x7F030357, 0x7F03036E, 0x7F03036F, 0x7F030370
    };
    public static final int[] attrIdSet135 = new int[] {
//       android     app         app
       0x01010034, 0x7F03015D, 0x7F03015E
    };
    public static final int[] attrIdSet136 = new int[] {
//       android     android     app         app         app         app         app         app         app         app
       0x010100AF, 0x01010140, 0x7F030076, 0x7F0300BB, 0x7F0300BC, 0x7F0300F6, 0x7F0300F7, 0x7F0300F8, 0x7F0300F9, 0x7F0300FA,
//       app         app         app         app         app         app         app         app         app         app
       0x7F0300FB, 0x7F03025D, 0x7F03025F, 0x7F03028D, 0x7F030296, 0x7F0302C2, 0x7F0302C3, 0x7F0302F3, 0x7F030369, 0x7F03036B,
//       app         app         app         app         app         app         app         app         app         app
       0x7F03036C, 0x7F0303E0, 0x7F0303E4, 0x7F0303E5, 0x7F0303E6, 0x7F0303E7, 0x7F0303E8, 0x7F0303E9, 0x7F0303EB, 0x7F0303EC
    };
    public static final int[] attrIdSet137 = new int[] {
//       android     android     android     android     android     android     android     app
       0x01010034, 0x01010098, 0x010100D5, 0x010100F6, 0x0101013F, 0x01010140, 0x0101014F, 0x7F030045
    };
    /**
     * These eleven android ids form the same run that appears inside attrIdSet37, attrIdSet40 and
     * attrIdSet60. Here the run starts at index 0, while in those arrays it is shifted by the
     * entries before it.
     */
    public static final int[] attrIdSet138 = new int[] {
//       android     android     android     android     android     android     android     android     android     android
       0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103FA,
//       android
       0x01010440
    };
    public static final int[] attrIdSet139 = new int[] {
//       android     app         app         app         app         app         app         app         app         app
       0x010100D0, 0x7F03003B, 0x7F0300F0, 0x7F0300F1, 0x7F03014C, 0x7F030208, 0x7F0302B8, 0x7F0302E5, 0x7F030351, 0x7F030404,
//       app
       0x7F030406
    };
    public static final int[] attrIdSet140 = new int[] {
//       app         app         app         app         app
       0x7F0300F3, 0x7F030308, 0x7F030309, 0x7F03030A, 0x7F03030B
    };
    public static final int[] attrIdSet141 = new int[] {
//       app         app         app         app         app         app
       0x7F030294, 0x7F03040E, 0x7F030410, 0x7F030414, 0x7F030415, 0x7F030416
    };
    public static final int[] attrIdSet142 = new int[] {
//       android     android     app         app         app
       0x01010000, 0x010100DA, 0x7F0302D7, 0x7F0302DA, 0x7F0303CA
    };
    public static final int[] attrIdSet143 = new int[] {
//       android     app         app
       0x010100D4, 0x7F030045, 0x7F030046
    };
    /**
     * A single entry. This id is index 0 of attrIdSet37, attrIdSet38, attrIdSet40, attrIdSet68 and
     * attrIdSet111, and index 1 of attrIdSet69.
     */
    public static final int[] attrIdSet144 = new int[] {
//       android
       0x010100C4
    };
    public static final int[] attrIdSet145 = new int[] {
//       android     android     android
       0x010100D0, 0x010100F2, 0x010100F3
    };
}
