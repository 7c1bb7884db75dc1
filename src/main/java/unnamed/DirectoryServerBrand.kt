package unnamed

/** The card brands a 3-D Secure directory server is named after, with the name the server goes by. */
enum class DirectoryServerBrand(val directoryServerName: String) {
    Visa("visa"),
    Mastercard("mastercard"),
    Amex("american_express"),
    Discover("discover"),
    CartesBancaires("cartes_bancaires"),
    UnionPay("unionpay"),
    Unknown("unknown"),
}
