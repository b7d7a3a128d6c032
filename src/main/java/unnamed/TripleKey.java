package unnamed;

public final class TripleKey {
    public final LoadSource first;
    public final LoadMode second;
    public final LoadTarget third;

    public TripleKey(LoadSource first, LoadMode second, LoadTarget third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TripleKey) {
            TripleKey tripleKey = (TripleKey) obj;
            // second is compared by reference, first and third through areEqual.
            if (NullChecks.areEqual(this.first, tripleKey.first) && this.second == tripleKey.second && NullChecks.areEqual(this.third, tripleKey.third)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        LoadSource first = this.first;
        // Null fields contribute 0, so all three null hash to 0. The int products wrap on
        // overflow. Any field used in equals must be hashed here.
        int hashCode = (first != null ? first.hashCode() : 0) * 31;
        LoadMode loadMode = this.second;
        return (((hashCode + (loadMode != null ? loadMode.hashCode() : 0)) * 28629151) + (this.third != null ? this.third.hashCode() : 0)) * 1742810335;
    }
}
