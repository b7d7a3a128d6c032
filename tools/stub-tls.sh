#!/usr/bin/env bash
# Makes what points the app's hosts at this machine's stand-in server (stubs/server): a hosts file
# naming both API hosts 127.0.0.1, a self-made certificate for them and a trust store holding it.
# Used through the JVM settings in pom.xml (jdk.net.hosts.file, javax.net.ssl.trustStore).
set -euo pipefail
OUT=$1/stub
[ -f "$OUT/trust.p12" ] && exit 0
mkdir -p "$OUT"
printf '127.0.0.1 game-forum.welbevel.com\n127.0.0.1 game-forum-test.welbevel.com\n127.0.0.1 localhost\n' > "$OUT/hosts"
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
  -dname CN=game-forum.welbevel.com -ext SAN=dns:game-forum.welbevel.com,dns:game-forum-test.welbevel.com \
  -keystore "$OUT/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
keytool -exportcert -alias stub -keystore "$OUT/server.p12" -storepass changeit -file "$OUT/stub.cer" >/dev/null 2>&1
keytool -importcert -noprompt -alias stub -file "$OUT/stub.cer" \
  -keystore "$OUT/trust.p12" -storetype PKCS12 -storepass changeit >/dev/null 2>&1
