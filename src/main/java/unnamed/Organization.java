/*
 * Organization record that holds a single clsId string. Equality, hashing and text form all derive
 * from it, and equals accepts any OrganizationInfo whose getClsId matches.
 */
package unnamed;

public final class Organization extends Report.Session.Application.OrganizationInfo {
    public String clsId;

    @Override
    public String getClsId() {
        return clsId;
    }

    @Override
    public boolean equals(final Object obj) {
        if(obj == this)
            return true;

        if(obj instanceof Report.Session.Application.OrganizationInfo) {
            final Report.Session.Application.OrganizationInfo info = (Report.Session.Application.OrganizationInfo) obj;
            // If this object's clsId is null, this call throws NullPointerException, and hashCode
            // does the same.
            return clsId.equals(info.getClsId());
        }

        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        // Uses the same seed-and-XOR scheme as Encoding, so equal ids give equal hashes.
        h ^= clsId.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Organization{" +
                "clsId=" + clsId +
                "}";
    }
}
