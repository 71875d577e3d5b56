#!/usr/bin/env bash
# Starts the stand-in of the BraviNix API (stubs/) on this machine, runs the example against it,
# then stops the stand-in.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${STUB_PORT:-18443}
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
classpath="target/classes:target/test-classes:$(cat target/classpath.txt)"
java -cp "$classpath" stub.BraviNixStub "$port" example-api-key example-secret-key &
stub=$!
trap 'kill $stub' EXIT
for _ in $(seq 50); do
  (echo > "/dev/tcp/127.0.0.1/$port") 2>/dev/null && break
  sleep 0.2
done
java -Djava.protocol.handler.pkgs=stub -Dstub.port="$port" -cp "$classpath" Example example-api-key example-secret-key
