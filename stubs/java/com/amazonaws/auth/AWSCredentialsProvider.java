// Stand-in for the AWS SDK's credentials provider type (not served): the IoT manager stand-in
// takes one on connect and signs nothing with it.
package com.amazonaws.auth;

public interface AWSCredentialsProvider {
}
