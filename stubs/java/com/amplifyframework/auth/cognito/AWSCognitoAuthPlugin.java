// Stands in for Amplify's Cognito auth plugin (com.amplifyframework.auth.cognito): an AWS sign-in
// service the app does not reach here.
package com.amplifyframework.auth.cognito;

public class AWSCognitoAuthPlugin {
}
