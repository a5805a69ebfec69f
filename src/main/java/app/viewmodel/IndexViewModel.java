/*
 * Holds four integer indices for group, user group, user subgroup and subgroup as an immutable
 * value, with field-by-field equality and hash.
 */
package app.viewmodel;

public final class IndexViewModel {
    public final int indexGroup;
    public final int indexUserGroup;
    public final int indexUserSubGroup;
    public final int indexSubGroup;

    public IndexViewModel(int indexGroup, int indexUserGroup, int indexUserSubGroup, int indexSubGroup) {
        this.indexGroup = indexGroup;
        this.indexUserGroup = indexUserGroup;
        this.indexUserSubGroup = indexUserSubGroup;
        this.indexSubGroup = indexSubGroup;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IndexViewModel)) {
            return false;
        }
        IndexViewModel indexViewModel = (IndexViewModel) other;
        if (this.indexGroup != indexViewModel.indexGroup) {
            return false;
        }
        if (this.indexUserGroup != indexViewModel.indexUserGroup) {
            return false;
        }
        if (this.indexUserSubGroup != indexViewModel.indexUserSubGroup) {
            return false;
        }
        return this.indexSubGroup == indexViewModel.indexSubGroup;
    }

    public int hashCode() {
        int result = this.indexGroup;
        // Folds indexGroup, indexUserGroup, indexUserSubGroup and indexSubGroup in that order with
        // multiplier 31. Example: for indices 1, 2, 3 and 4 the hash is ((1*31+2)*31+3)*31+4 =
        // 31810.
        return (((((result * 31) + this.indexUserGroup) * 31) + this.indexUserSubGroup) * 31) + this.indexSubGroup;
    }

    public String toString() {
        // The label printed is Index, which differs from the class name, so log searches must use
        // that label.
        return "Index(indexGroup=" + this.indexGroup + ", indexUserGroup=" + this.indexUserGroup + ", indexUserSubGroup=" + this.indexUserSubGroup + ", indexSubGroup=" + this.indexSubGroup + ')';
    }
}
