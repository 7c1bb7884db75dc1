/*
 * An abstract subclass of CertificateChainCleaner that adds no members.
 */
package unnamed;

public abstract class BaseAbstract extends CertificateChainCleaner {
}
