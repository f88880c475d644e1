#!/usr/bin/env bash
# Prepares what pom.xml needs and Maven cannot do alone (no Android SDK, no Gradle here):
#  1. Debian's aapt and android-framework-res (apt-get, when missing);
#  2. the build extension local.android:aar-type:1 (dependency type 'aar' = the jar, on the class path);
#  3. every AAR in the dependency tree fetched, its classes.jar (+ libs/*.jar) put into the local
#     repository as <artifact>-<version>.jar, its res/ unpacked (and patched for aapt) under target/android;
#  4. aapt: R.java for the app and each AAR package into target/generated-sources/r, and target/resources.ap_.
# Steps 2-3 are skipped while pom.xml and this script are unchanged; step 4 always runs.
# Rerun after changing dependencies or src/main/res, and after `mvn clean`. Idempotent.
set -euo pipefail
cd "$(dirname "$0")/.."
APP_PKG=com.example.module_zqc_anime_wallpaper
SKIP_PKGS="$APP_PKG com.torvato.app"   # com.torvato.app's R.java is kept by hand in src/main/java
FW=/usr/share/android-framework-res/framework-res.apk
W=target/android
MVN=(mvn -B -q -ntp)
DEP=org.apache.maven.plugins:maven-dependency-plugin:3.8.1

if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  apt-get update && DEBIAN_FRONTEND=noninteractive apt-get install -y aapt android-framework-res
fi

key=$( (cat pom.xml .ci/prepare-android.sh; echo "${MAVEN_OPTS:-}") | sha256sum | cut -c1-64)
repo=$(cat "$W/repo" 2>/dev/null || true)
if [ "$(cat "$W/stamp" 2>/dev/null)" != "$key" ] || [ ! -f "$repo/local/android/aar-type/1/aar-type-1.jar" ]; then
  rm -rf "$W" && mkdir -p "$W/ext/META-INF/plexus" "$W/fetch"
  repo=$(cd "$W" && "${MVN[@]}" org.apache.maven.plugins:maven-help-plugin:3.5.1:evaluate -Dexpression=settings.localRepository -DforceStdout | sed "s/\x1b\[[0-9;]*m//g")
  echo "$repo" > "$W/repo"

  # 2. the 'aar' artifact handler extension
  cat > "$W/ext/META-INF/plexus/components.xml" <<'EOF'
<component-set><components><component>
  <role>org.apache.maven.artifact.handler.ArtifactHandler</role><role-hint>aar</role-hint>
  <implementation>org.apache.maven.artifact.handler.DefaultArtifactHandler</implementation>
  <configuration><type>aar</type><extension>jar</extension><language>java</language><addedToClasspath>true</addedToClasspath></configuration>
</component></components></component-set>
EOF
  e="$repo/local/android/aar-type/1"; mkdir -p "$e"
  jar cf "$e/aar-type-1.jar" -C "$W/ext" META-INF
  echo '<project><modelVersion>4.0.0</modelVersion><groupId>local.android</groupId><artifactId>aar-type</artifactId><version>1</version></project>' > "$e/aar-type-1.pom"

  # 3. the AARs: nodes of the dependency tree (POMs only) whose POM says <packaging>aar</packaging>
  "${MVN[@]}" $DEP:tree -DoutputFile="$W/tree.txt"
  deps=$(sed -E 's/^[-+|\\ ]*//; s/ .*//' "$W/tree.txt" | sed 1d | awk -F: '{print $1":"$2":"$(NF-1)}' | sort -u |
    while IFS=: read -r g a v; do
      if grep -qs '<packaging>aar</packaging>' "$repo/${g//.//}/$a/$v/$a-$v.pom"; then echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"; fi
    done)
  kv=$(sed -n 's:.*<kotlin.version>\(.*\)</kotlin.version>.*:\1:p' pom.xml)   # the Compose compiler plugin's
  cat > "$W/fetch/pom.xml" <<EOF
<project><modelVersion>4.0.0</modelVersion><groupId>local.android</groupId><artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging>
<dependencies>$deps
<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compose-compiler-plugin</artifactId><version>$kv</version><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>
</dependencies></project>
EOF
  "${MVN[@]}" -f "$W/fetch/pom.xml" $DEP:build-classpath -Dmdep.outputFile=../aars.txt
  python3 - "$repo" "$W" <<'EOF'
import io, os, re, sys, zipfile
repo, w = sys.argv[1:]
for aar in [p for p in open(w + "/aars.txt").read().strip().split(":") if p.endswith(".aar")]:
    d = os.path.join(w, "aar", os.path.relpath(os.path.dirname(aar), repo).replace(os.sep, "."))
    z = zipfile.ZipFile(aar)
    names = z.namelist()
    # classes.jar (+ libs/*.jar merged in) as the jar beside the .aar; an AAR without classes still gets a jar
    jar, libs = aar[:-4] + ".jar", sorted(n for n in names if re.match(r"libs/[^/]+\.jar$", n))
    if not os.path.exists(jar) or os.path.getmtime(jar) < os.path.getmtime(aar):
        with open(jar + ".tmp", "wb") as f:
            if libs or "classes.jar" not in names:
                seen = set()
                with zipfile.ZipFile(f, "w", zipfile.ZIP_DEFLATED) as j:
                    j.writestr("META-INF/MANIFEST.MF", "Manifest-Version: 1.0\n")
                    for n in [n for n in ["classes.jar"] + libs if n in names]:
                        inner = zipfile.ZipFile(io.BytesIO(z.read(n)))
                        for i in inner.infolist():
                            if i.filename not in seen and not i.is_dir() and i.filename != "META-INF/MANIFEST.MF":
                                seen.add(i.filename); j.writestr(i, inner.read(i))
            else:
                f.write(z.read("classes.jar"))
        os.replace(jar + ".tmp", jar)
    rr = os.path.join(os.path.dirname(aar), "_remote.repositories")
    line = os.path.basename(jar) + ">="
    if line not in (open(rr).read().split() if os.path.exists(rr) else []):
        open(rr, "a").write(line + "\n")
    man = z.read("AndroidManifest.xml").decode()
    pkg = re.search(r'package="([^"]+)"', man).group(1)
    res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
    if not res: continue
    for n in res:
        data = z.read(n)
        if n.startswith("res/values") and n.endswith(".xml"):  # framework-res is Android 10's; old aapt syntax
            t = data.decode()
            t = t.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            data = t.encode()
        p = os.path.join(d, n); os.makedirs(os.path.dirname(p), exist_ok=True); open(p, "wb").write(data)
    open(os.path.join(d, "package"), "w").write(pkg)
EOF
  echo "$key" > "$W/stamp"
fi

# 4. aapt over the app's res (first: it wins) and every AAR's res
args=(-S src/main/res) pkgs=()
[ -d src/main/assets ] && args+=(-A src/main/assets)
for d in "$W"/aar/*/; do
  [ -f "$d/package" ] || continue
  args+=(-S "${d}res"); p=$(cat "$d/package")
  [[ " $SKIP_PKGS ${pkgs[*]} " == *" $p "* ]] || pkgs+=("$p")
done
rm -rf target/generated-sources/r && mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${args[@]}" -I "$FW" \
  -J target/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F target/resources.ap_
