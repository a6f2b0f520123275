/*
 * Groups CA certificates by subject name, so that a certificate's issuer can be found by name and
 * then confirmed by checking its signature against each candidate's public key. The constructor
 * builds the index once, findIssuer only reads it, and equality is decided by the index contents.
 */
package trust;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import le.Intrinsics;

/**
 * Indexes the given [X509Certificate]s for efficient lookup and validation of the issuing CA.
 */
public final class CaCertificateIndex implements CaCertificateLookup {
    /**
     * Maps each subject X500Principal to a LinkedHashSet of the CA certificates with that subject;
     * iteration follows the constructor argument order, and equal certificates given twice are
     * stored once.
     */
    public final LinkedHashMap certificatesByIssuer;

    public CaCertificateIndex(X509Certificate... caCerts) {
        Intrinsics.f(caCerts, "caCerts");
        LinkedHashMap map = new LinkedHashMap();
        for (X509Certificate certificate : caCerts) {
            X500Principal subjectX500Principal = certificate.getSubjectX500Principal();
            Intrinsics.e(subjectX500Principal, "caCert.subjectX500Principal");
            Object o = map.get(subjectX500Principal);
            if (o == null) {
                o = new LinkedHashSet();
                map.put(subjectX500Principal, o);
            }
            ((Set) o).add(certificate);
        }
        this.certificatesByIssuer = map;
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate certificate) {
        X500Principal issuerX500Principal = certificate.getIssuerX500Principal();
        Object issuer = null;
        // Matching by name narrows the candidates; a certificate whose issuer name matches no
        // subject returns null without any signature check.
        Iterable iterable = (Set) certificatesByIssuer.get(issuerX500Principal);
        if (iterable != null) {
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                X509Certificate caCert = (X509Certificate) iterator.next();
                boolean verified = false;
                try {
                    // verify throws on a signature mismatch or an unusable key, and any exception
                    // just rules that candidate out; the first key that verifies wins, and if none
                    // does the result stays null.
                    certificate.verify(caCert.getPublicKey());
                    verified = true;
                } catch (Exception e) {
                    // not signed by this CA; try the next candidate
                }
                if (verified) {
                    issuer = caCert;
                    break;
                }
            }
            return (X509Certificate) issuer;

        }
        return (X509Certificate) issuer;
    }

    @Override
    public final boolean equals(Object o) {
        return o == this || ((o instanceof CaCertificateIndex) && Intrinsics.a(((CaCertificateIndex) o).certificatesByIssuer, certificatesByIssuer));
    }

    @Override
    public final int hashCode() {
        return certificatesByIssuer.hashCode();
    }
}
