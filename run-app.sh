#!/usr/bin/env bash
# Builds the MIDlet suite, starts the API server stand-in on loopback port 8088 (the port the JAD's
# LandaTro-Api-Server attribute names) and opens the app in MicroEmulator's phone window.
# Without a display the window opens under xvfb-run (apt-get install xvfb).
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q package -DskipTests
java -cp target/classes:target/lib/json.jar stubserver.ApiServer 8088 &
server=$!
trap 'kill $server' EXIT
sleep 1
# the flag keeps reflection native: MicroEmulator's class loader cannot load Java 9+'s generated accessors
emulator=(java -Dsun.reflect.inflationThreshold=2147483647 -cp target/lib/microemulator.jar org.microemu.app.Main --appclasspath target/landatro.jar com.landatro.application.midlet.Main --propertiesjad target/landatro.jad)
if [ -n "${DISPLAY:-}" ]; then "${emulator[@]}"; else xvfb-run -a -s "-screen 0 800x900x24" "${emulator[@]}"; fi
