#!/bin/bash
# Builds the stand-in for the vendor's JNI crypto library (obnenor.c) into a folder, usually
# <build output>/native, which the library-file stand-in names as the library folder:
#   vcgscpjavainterface.so  the private-key calls
#   libscpjavainterface.so  the public-key and AES-CRC calls
#   scp_private.pem, scp_public.pem  the RSA key pair (made once per folder)
# Usage: build.sh <output folder> [<JDK home>]; needs gcc, OpenSSL's headers (libssl-dev) and the
# openssl command.
set -euo pipefail
out="$1"
jdk="${2:-${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}}"
src="$(cd "$(dirname "$0")" && pwd)/obnenor.c"
mkdir -p "$out"
flags=(-shared -fPIC -O2 -Wall -I"$jdk/include" -I"$jdk/include/linux")
gcc "${flags[@]}" -DSCP_PRIVATE -o "$out/vcgscpjavainterface.so" "$src" -lcrypto
gcc "${flags[@]}" -DSCP_PUBLIC -o "$out/libscpjavainterface.so" "$src" -lcrypto
if [ ! -f "$out/scp_private.pem" ] || [ ! -f "$out/scp_public.pem" ]; then
    openssl genpkey -algorithm RSA -pkeyopt rsa_keygen_bits:2048 -out "$out/scp_private.pem" 2>/dev/null
    openssl pkey -in "$out/scp_private.pem" -pubout -out "$out/scp_public.pem"
fi
