/*
 * Bridges a VOSS credentials provider to the AWS SDK's provider interface. Each `getCredentials`
 * call reads the VOSS provider's current credentials and builds SDK session credentials: access
 * key, secret key and security token. `refresh` delegates directly.
 */
package com.lanvozo.upload.voss.s3;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.BasicSessionCredentials;
import com.lanvozo.upload.voss.auth.VOSSCredentials;
import com.lanvozo.upload.voss.auth.VOSSCredentialsProvider;

public class S3CredentialsProvider implements AWSCredentialsProvider {
    private VOSSCredentialsProvider credentialsProvider;

    public S3CredentialsProvider(VOSSCredentialsProvider credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }

    @Override
    public AWSCredentials getCredentials() {
        VOSSCredentials credentials = credentialsProvider.getCredentials();
        return new BasicSessionCredentials(credentials.getAccessKeyId(), credentials.getSecretKey(), credentials.getSecurityToken());
    }

    @Override
    public void refresh() {
        credentialsProvider.refresh();
    }
}
