package unnamed;

public interface ConstantsHolder {

    public static abstract interface LabelTableA {
        static final String encodedKeyA01 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyA02 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyA03 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyA04 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyA05 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyA06 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyA07 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyA08 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyA09 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyA10 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyA11 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyA12 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyA13 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyA14 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyA15 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyA16 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyA17 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyA18 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyA19 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyA20 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyA21 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyA22 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyA23 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyA24 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyA25 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
    }

    public static abstract interface LabelTableB {
        static final String encodedKeyB01 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyB02 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyB03 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyB04 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyB05 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyB06 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyB07 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyB08 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyB09 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyB10 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
    }

    public static abstract interface LabelTableC {
        static final String encodedKeyC01 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyC02 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
        static final String encodedKeyC03 = SymbolPrinter
                .printSymbol(new byte[]{}, new byte[]{});
    }

    public static abstract interface StateCodes {
        static final int statusIdle = 1;

        static final int statusLoading = 2;

        static final int statusPending = 3;
        static final int statusFailed = 4;
    }
}
