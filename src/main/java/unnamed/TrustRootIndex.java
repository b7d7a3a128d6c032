/*
 * Callers depend only on this one method, so any implementation can stand behind it.
 */
package unnamed;

import java.security.cert.X509Certificate;

/**
 * Single-method contract from one X509Certificate to another. What the result means is left to
 * implementers.
 */
public interface TrustRootIndex {
    X509Certificate findByIssuerAndSignature(X509Certificate certificate);
}
